/*
 * Shows a list of strings as text-only rows, one string per row, in the order given; it adds no
 * selection state.
 */
package com.pelnotro.vcars.vehicle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.vehicle.R;

import java.util.List;

public class VehiclePinyinAdapter extends BaseAdapter<String, VehiclePinyinAdapter.PinyinIndexBarViewHolder> {

    public VehiclePinyinAdapter(Context context, List<String> strings) {
        super(context);
        this.addAll(strings);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vehicle_pinyin_index_bar;
    }

    @Override
    public PinyinIndexBarViewHolder createViewHolder(View view) {
        return new PinyinIndexBarViewHolder(view);
    }

    @Override
    public void bindItem(PinyinIndexBarViewHolder viewHolder, String s, int i) {
        // The string is shown exactly as given, with no case change or trimming.
        viewHolder.nameView.setText(s);
    }

    public class PinyinIndexBarViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public PinyinIndexBarViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_vehicle_pinyin_index_name);
        }
    }
}
