/*
 * Feeds the sticker grid from a list of SubBannerPojo. getView inflates each cell layout once,
 * reuses it through a ViewHolder tag, and has Picasso load the item's image URL into it. The
 * getItems methods build new lists of names, product ids and URLs in item order, which the
 * activity pairs by index when downloading.
 */
package com.telrania.glamer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubcatgbnrGridViewAdapter extends ArrayAdapter<SubBannerPojo> {
    private Context context;
    private int layoutResourceId;
    /**
     * Holds the same list object passed to the constructor, which ArrayAdapter also keeps.
     * setGridData replaces only this field.
     */
    private ArrayList<SubBannerPojo> appGridData = new ArrayList<>();

    public SubcatgbnrGridViewAdapter(Context context, int layoutResourceId, ArrayList<SubBannerPojo> appGridData) {
        super(context, layoutResourceId, appGridData);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = appGridData;
    }

    /**
     * Returns a new list of the same size and order as the items; a missing name appears as a null
     * entry.
     */
    public ArrayList<String> getItemsNames(){
        ArrayList<String> name = new ArrayList<>();
        for(int i=0;i<appGridData.size();i++){
            name.add(appGridData.get(i).getName());

        }
        return name;
    }

    public ArrayList<String> getItemsProductId(){
        ArrayList<String> productIds = new ArrayList<>();
        for(int i=0;i<appGridData.size();i++){
            productIds.add(appGridData.get(i).getProductId());

        }
        return productIds;
    }
    public ArrayList<String> getItemsUrls(){
        ArrayList<String> image = new ArrayList<>();
        for(int i=0;i<appGridData.size();i++){
            image.add(appGridData.get(i).getImage());

        }
        return image;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final ViewHolder holder;
        if (row == null) {
            // The context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.sticker_image=(ImageView)row.findViewById(R.id.sticker_image);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Indexes appGridData, while the cell count comes from ArrayAdapter's own list. The two
        // agree as long as setGridData is given the list passed to the constructor.
        final SubBannerPojo sticker = appGridData.get(position);
        // Picasso loads the image asynchronously, and a new load into a reused ImageView replaces
        // any earlier request for that view.
        Picasso.with(context)
                .load(sticker.getImage())
                .into(holder.sticker_image);


        return row;
    }
    static class ViewHolder {
        ImageView sticker_image;


    }
    public void setGridData(ArrayList<SubBannerPojo> appGridData) {
        this.appGridData = appGridData;
        // Tells the grid to redraw its cells with the current data.
        notifyDataSetChanged();
    }
}
