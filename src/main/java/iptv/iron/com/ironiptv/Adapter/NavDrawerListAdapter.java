/*
 * Backs the channel list in the navigation drawer, where each row shows a channel's name, its
 * subject and a logo. It keeps the caller's list as the live list and a private copy as the full
 * source, and filter rebuilds the live list from that copy. While filtering it also fills the
 * shared Constants.listOriginalIndex with pairs that map each row's position in the filtered list
 * to its index in the full list, so other code can turn a tapped row back into the channel's
 * original position. That mapping is replaced by a fresh list on each non-empty query and left
 * unchanged by an empty one.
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

import iptv.iron.com.ironiptv.Model.Chaine;
import iptv.iron.com.ironiptv.Model.RealPosition;
import iptv.iron.com.ironiptv.R;
import iptv.iron.com.ironiptv.Utils.Constants;

import java.util.ArrayList;
import java.util.Locale;

public class NavDrawerListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Chaine> listChaines;
    /**
     * Full channel set captured at construction; it is the source for every filter pass and is
     * never modified.
     */
    private ArrayList<Chaine> arraylist = new ArrayList<Chaine>();

    public NavDrawerListAdapter(Context context, ArrayList<Chaine> chaines) {

        this.context = context;
        this.listChaines = chaines;

        this.arraylist.addAll(listChaines);

    }

    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The caller's list is cleared in place, so anyone else holding it also sees the filtered
        // content.
        listChaines.clear();
        if (charText.length() == 0) {
            // An empty query restores all channels but leaves listOriginalIndex as the previous
            // query built it.
            listChaines.addAll(arraylist);
        } else {
            // i is the filtered position the next match will take; starting at -1 and incrementing
            // before use makes the first match 0.
            int i=-1;
            Constants.listOriginalIndex = new ArrayList<>();
            for (int j=0; j<arraylist.size();j++) {
                if (arraylist.get(j).getNomChaine().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    listChaines.add(arraylist.get(j));
                    i++;
                    // Example: with channels [News, Sports, Sport2] and query "sport", the
                    // recorded pairs are (0,1) and (1,2).
                    Constants.listOriginalIndex.add(new RealPosition(i,j));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listChaines.size();
    }

    @Override
    public Object getItem(int position) {
        return listChaines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;


        if (rowView == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = inflater.inflate(R.layout.channel_list_item_drawer,
                    null);
        }


        // The row is filled from the live list, so its position matches the filtered position that
        // listOriginalIndex maps.
        Chaine chaine = listChaines.get(position);

        TextView titre = rowView.findViewById(R.id.name_channel);
        TextView titre2 = rowView.findViewById(R.id.name_channel2);
        ImageView mImageView = rowView
                .findViewById(R.id.img_channel);

        titre.setText(chaine.getNomChaine());
        titre2.setText(chaine.getSujet());


        // Any exception while setting up the image, such as a null image name making equals throw,
        // falls back to the launcher icon.
        try {
            // An empty image name skips the network load and shows the launcher icon directly.
            if (!(chaine.getImgUrl()).equals("")) {
                Picasso.with(context)
                        .load("http://media.example/assets/uploads/files/" + chaine.getImgUrl())
                        .fit().centerInside()
                        .placeholder(R.mipmap.ic_launcher) // optional
                        .error(R.mipmap.ic_launcher) // optional
                        .into(mImageView);
            } else {
                mImageView.setImageResource(R.mipmap.ic_launcher);
            }
        }catch (Exception e){
            mImageView.setImageResource(R.mipmap.ic_launcher);
        }

        return rowView;
    }

}
