/*
 * Supplies grid cells for a list of VOD categories, picking one of two layouts from a series flag
 * and loading each category's image with Picasso from a fixed media path. The constructor keeps
 * the caller's list as the live list the grid reads, and copies its contents into a second list
 * that stays as the unfiltered source. filter rebuilds the live list from that copy and notifies
 * the grid, so getCount, getItem and getView then read the filtered items. Because the live list
 * is the caller's own object, filtering also changes it for anyone else holding it.
 */
package iptv.iron.com.ironiptv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import iptv.iron.com.ironiptv.Model.CategorieVOD;
import iptv.iron.com.ironiptv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CategorieVodAdapter extends BaseAdapter {

    private Context mContext;
    private List<CategorieVOD> categories;
    private boolean isSerie;
    /**
     * Snapshot of the items taken at construction; filter reads it but never modifies it, so an
     * empty query can restore every original item.
     */
    private ArrayList<CategorieVOD> arraylist = new ArrayList<CategorieVOD>();

    /**
     * With this constructor isSerie stays false, so each cell uses the name-plus-image category
     * layout.
     */
    public CategorieVodAdapter(Context mContext, List<CategorieVOD> categorieVOD) {
        this.mContext = mContext;
        this.categories = categorieVOD;
        this.arraylist.addAll(categories);
    }

    /**
     * The flag is a boxed Boolean, so passing null throws when it is unboxed into the primitive
     * field.
     */
    public CategorieVodAdapter(Context mContext, List<CategorieVOD> categorieVOD,Boolean isSerie) {
        this.mContext = mContext;
        this.categories = categorieVOD;
        this.arraylist.addAll(categories);
        this.isSerie=isSerie;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // A recycled view is reused without checking its layout; this works because isSerie is set
        // only in a constructor, so every cell of one adapter has the same layout and child ids.
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            if(!isSerie)
                grid = inflater.inflate(R.layout.item_categorie, null);
            else
                grid = inflater.inflate(R.layout.item_categorie2, null);

        } else {
            grid = convertView;
        }

        CategorieVOD categorie = categories.get(position);

        // Series cells show only the image, so the name is set only in the category layout.
        if(!isSerie) {
            TextView textView = grid.findViewById(R.id.nameCat1);
            ImageView imageView = grid.findViewById(R.id.imgCat1);
            textView.setText(categorie.getNomCategorie());
            Picasso.with(mContext)
                    .load("http://media.example/assets/uploads/files/" + categories.get(position).getImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(imageView);
        }
        else{
            ImageView imageSerieView = grid.findViewById(R.id.imgCat111);
            Picasso.with(mContext)
                    .load("http://media.example/assets/uploads/files/" + categories.get(position).getImg())
                    .placeholder(R.drawable.image_1)
                    .into(imageSerieView);
        }


        return grid;
    }
    public void filter(String charText) {
        // Both the query and each name are lowercased with the default locale, so matching ignores
        // case, e.g. "act" matches "Action".
        charText = charText.toLowerCase(Locale.getDefault());
        categories.clear();
        // An empty query puts back the whole snapshot in its original order.
        if (charText.length() == 0) {
            categories.addAll(arraylist);
        } else {
            for (CategorieVOD categorie : arraylist) {
                if (categorie.getNomCategorie().toLowerCase(Locale.getDefault())
                        .contains(charText)) {

                    categories.add(categorie);
                }
            }
        }
        // Makes the grid ask again for getCount and getView now that the live list has changed.
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CategorieVOD getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after filtering the same id can refer to a different
        // category.
        return position;
    }

}
