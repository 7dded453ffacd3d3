/*
 * Shows map search results (PoiItem) as numbered rows in a RecyclerView. BaseAdapter takes the
 * layout id, creates holders through createViewHolder and fills them through bindItem. Each row
 * shows a 1-based index, the item's title and its snippet as the address, and row backgrounds
 * alternate by position.
 */
package com.pelnotro.vcars.map.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.map.R;

public class PoiListAdapter extends BaseAdapter<PoiItem, PoiListAdapter.PoiViewHolder> {

    public PoiListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_map_poi;
    }

    @Override
    public PoiViewHolder createViewHolder(View view) {
        return new PoiViewHolder(view);
    }

    @Override
    public void bindItem(PoiViewHolder holder, PoiItem item, int position) {
        // Numbers are 1-based, so position 0 shows "1" and position 4 shows "5". Concatenating
        // with "" makes a String, so setText takes the text overload rather than treating the int
        // as a resource id.
        holder.numberText.setText((position + 1) + "");
        holder.titleText.setText(item.getTitle());
        holder.addressText.setText(item.getSnippet());
        // Even positions (0, 2, 4) get white and odd ones get a light grey, which stripes the
        // list. Both branches set a colour, so a recycled view never keeps the previous row's
        // background.
        if (position % 2 == 0) {
            holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.layout.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }
    }

    /**
     * Looks up the row's child views once per inflated view, so bindItem only sets text and
     * colour.
     */
    public static class PoiViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public TextView numberText;
        public TextView titleText;
        public TextView addressText;

        public PoiViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_map_poi);
            numberText = itemView.findViewById(R.id.txt_map_poi_num);
            titleText = itemView.findViewById(R.id.txt_map_poi_title);
            addressText = itemView.findViewById(R.id.txt_map_poi_address);
            TextView distanceText = itemView.findViewById(R.id.txt_map_poi_distance);
        }
    }


}
