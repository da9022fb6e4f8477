/*
 * Shows one grid cell per language, reusing the category cell layout to put the language name in
 * its text view and a Picasso-loaded image in its image view. The list passed in is read in place,
 * so the grid shows whatever that list holds when getView, getCount or getItem is called. Each
 * image URL is the fixed media path followed by the language's image name.
 */
package iptv.iron.com.ironiptv.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import iptv.iron.com.ironiptv.Model.Langage;
import iptv.iron.com.ironiptv.R;

import java.util.List;

public class LangageAdapter extends BaseAdapter {

    private Context mContext;
    private List<Langage> langages;

    public LangageAdapter(Context mContext, List<Langage> langage) {
        this.mContext = mContext;
        this.langages = langage;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;

        // A recycled cell keeps its old text and image until the block below overwrites them for
        // the new position.
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            grid = inflater.inflate(R.layout.item_categorie, null);

        } else {
            grid = convertView;
        }



        Langage langage = langages.get(position);

        Log.d("logtag.....", langage.getNom());


        if (langage != null) {
            TextView textView = grid.findViewById(R.id.nameCat1);
            ImageView imageView = grid.findViewById(R.id.imgCat1);
            textView.setText(langage.getNom());
            // Starting a new Picasso request into a reused ImageView replaces any earlier request
            // for that view, so a slow old image does not land in the wrong cell.
            Picasso.with(mContext)
                    .load("http://media.example/assets/uploads/files/" + langages.get(position).getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(imageView);
        }

        return grid;
    }

    @Override
    public int getCount() {
        return langages.size();
    }

    @Override
    public Langage getItem(int position) {
        return langages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position; there is no separate key per language.
        return position;
    }

}
