/*
 * Supplies grid cells for the VOD items of one category; a series flag chooses between a
 * single-poster layout and a layout that shows two images per item. As in the category adapter,
 * the caller's list is the live list that getView, getCount and getItem read, while a copy made in
 * the constructor is the unfiltered source for filter. filter clears the live list, refills it
 * with the items whose names contain the query, then tells the grid to redraw.
 */
package iptv.iron.com.ironiptv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import iptv.iron.com.ironiptv.Model.ChaineVOD;
import iptv.iron.com.ironiptv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VodAdapterDetails extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list, so the adapter ends up reading and filtering the
     * caller's list itself.
     */
    private List<ChaineVOD> listeDesChaine = new ArrayList<>();
    /**
     * false selects the single-poster layout unless the three-argument constructor sets it.
     */
    private boolean isSerie = false;
    private ArrayList<ChaineVOD> arraylist;

    public VodAdapterDetails(Context mContext, List<ChaineVOD> listeDesChaine) {
        this.mContext = mContext;
        this.listeDesChaine = listeDesChaine;
        this.arraylist = new ArrayList<ChaineVOD>();
        this.arraylist.addAll(listeDesChaine);
    }

    public VodAdapterDetails(Context mContext, List<ChaineVOD> listeDesChaine,Boolean isSerie) {
        this.mContext = mContext;
        this.listeDesChaine = listeDesChaine;
        this.arraylist = new ArrayList<ChaineVOD>();
        this.arraylist.addAll(listeDesChaine);
        // A null Boolean here throws when it is unboxed into the primitive field.
        this.isSerie = isSerie;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // Recycled views are reused as they are; this is correct only because isSerie is fixed for
        // each adapter, so all cells share one layout.
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            if(!isSerie)
                grid = inflater.inflate(R.layout.item_categorie2, null);
            else
                grid = inflater.inflate(R.layout.item_categorie55, null);

        } else {
            grid = convertView;
        }



        ChaineVOD chaine = listeDesChaine.get(position);

        // Non-series items show one poster from getImgUrl in the imgCat111 view.
        if(!isSerie) {
            ImageView imageSerieView = grid.findViewById(R.id.imgCat111);
            Picasso.with(mContext)
                    .load("http://media.example/assets/uploads/files/" + chaine.getImgUrl())
                    .placeholder(R.drawable.image_1)
                    .into(imageSerieView);
        }
        else{
            // Series items fill two image views, from getImgUrles and getImgUrlis, each with its
            // own Picasso request so the two images load independently.
            ImageView imageserieView1 = grid.findViewById(R.id.imgCat1);
            ImageView imageserieView2 = grid.findViewById(R.id.imgCat155);
            Picasso.with(mContext)
                    .load("http://media.example/assets/uploads/files/" + chaine.getImgUrles())
                    .placeholder(R.drawable.image_1)
                    .into(imageserieView1);
            Picasso.with(mContext)
                    .load("http://media.example/assets/uploads/files/" + chaine.getImgUrlis())
                    .placeholder(R.drawable.image_1)
                    .into(imageserieView2);
        }


        return grid;

    }

    @Override
    public int getCount() {
        return listeDesChaine.size();
    }

    @Override
    public ChaineVOD getItem(int position) {
        return listeDesChaine.get(position);
    }
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The list is cleared first, so each call rebuilds it from the snapshot and never leaves
        // duplicates.
        listeDesChaine.clear();
        if (charText.length() == 0) {
            listeDesChaine.addAll(arraylist);
        } else {
            // Matches keep the snapshot's order, e.g. query "man" keeps "Batman" and "Manhattan"
            // in the order they were given.
            for (ChaineVOD chaine : arraylist) {
                if (chaine.getNomChaine().toLowerCase(Locale.getDefault())
                        .contains(charText)) {

                    listeDesChaine.add(chaine);
                }
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public long getItemId(int position) {
        // The id is the position in the current, possibly filtered, list.
        return position;
    }

}
