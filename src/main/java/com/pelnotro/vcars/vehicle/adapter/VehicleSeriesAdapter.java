/*
 * Binds vehicle series rows (name and selection icon) in a RecyclerView and keeps at most one row
 * selected. A click redraws the previously selected row and the new one with a payload, so only
 * their icons change. It then reports the series and position to the item click listener.
 */
package com.pelnotro.vcars.vehicle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.vehicle.R;
import com.pelnotro.vcars.vehicle.entity.VehicleSeries;

import java.util.List;

public class VehicleSeriesAdapter extends BaseAdapter<VehicleSeries, VehicleSeriesAdapter.SeriesViewHolder> {

    /**
     * -1 means no series selected; only one position is ever stored.
     */
    public int selectedPosition = -1;

    public VehicleSeriesAdapter(Context context, List<VehicleSeries> series) {
        super(context);
        addAll(series);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vehicle_series;
    }

    @Override
    public SeriesViewHolder createViewHolder(View view) {
        return new SeriesViewHolder(view);
    }

    @Override
    public void bindItem(SeriesViewHolder seriesViewHolder, VehicleSeries series, int i) {
        seriesViewHolder.nameView.setText(series.series);
        seriesViewHolder.selectedView.setImageResource(selectedPosition == i ?
                R.drawable.vehicle_navigation_list_select : R.drawable.usecar_list_icon_into);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder seriesViewHolder, int i) {
        super.onBindViewHolder(seriesViewHolder, i);
        seriesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipped on the first click, when nothing was selected. The bind-time position is
                // used, and the payload sends the old row to the icon-only overload.
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition, items.get(selectedPosition));
                }
                // The position is stored before the notify, so the new row is drawn with the
                // selected icon.
                notifyItemChanged(selectedPosition = i, items.get(i));
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(items.get(i), i);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull final SeriesViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // Without a payload the row is fully rebound; with one, only the selection icon is set.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            holder.selectedView.setImageResource(selectedPosition == position ?
                    R.drawable.vehicle_navigation_list_select : R.drawable.usecar_list_icon_into);
        }
    }

    public class SeriesViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView selectedView;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_vehicle_series_name);
            selectedView = itemView.findViewById(R.id.img_vehicle_series_selected);
        }
    }
}
