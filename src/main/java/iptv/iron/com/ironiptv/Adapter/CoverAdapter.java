/*
 * Feeds a grid with one cell per channel category, each showing the category name and an image
 * that Picasso fetches from the media path plus the category's image name. The adapter reads the
 * list it was given directly, without copying it, so changes the caller makes to that list appear
 * when the grid next redraws. Every cell uses the same category layout, and getView refills
 * recycled cells in place.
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

import iptv.iron.com.ironiptv.Model.Categorie;
import iptv.iron.com.ironiptv.Model.Chaine;
import iptv.iron.com.ironiptv.R;

import java.util.ArrayList;
import java.util.List;

public class CoverAdapter extends BaseAdapter {

    private Context mContext;
    private List<Categorie> categories;
    private List<Chaine> listeDesChaine = new ArrayList<>();

    public CoverAdapter(Context mContext, List<Categorie> categorie) {
        this.mContext = mContext;
        this.categories = categorie;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;

        // A new cell is inflated only when the grid has no recycled view to hand back.
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            grid = inflater.inflate(R.layout.item_categorie, null);

        } else {
            grid = convertView;
        }



        // The item is read from the shared list at call time, so the position must be below
        // getCount.
        Categorie categorie = categories.get(position);

        Log.d("logtag.....", categorie.getNomCategorie());


        if (categorie != null) {
            TextView textView = grid.findViewById(R.id.nameCat1);
            ImageView imageView = grid.findViewById(R.id.imgCat1);
            textView.setText(categorie.getNomCategorie());
            // Picasso loads the image asynchronously and shows the launcher icon until it arrives.
            Picasso.with(mContext)
                    .load("http://media.example/assets/uploads/files/" + categories.get(position).getImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(imageView);
        }

        return grid;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Categorie getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay stable only while the caller leaves the list unchanged.
        return position;
    }

}
