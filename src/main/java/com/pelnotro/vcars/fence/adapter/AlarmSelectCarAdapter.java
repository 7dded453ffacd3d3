/*
 * Shows vehicles in a selection list. Each row carries the plate number, a brand logo read from
 * the provider by brand id, and, when the vehicle reports itself selected, a check icon with
 * highlighted plate text. Selection state lives on each VehicleInfo and the adapter keeps none, so
 * changing that state and re-binding the row updates the display.
 */
package com.pelnotro.vcars.fence.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.fence.R;

public class AlarmSelectCarAdapter extends BaseAdapter<VehicleInfo,AlarmSelectCarAdapter.SelectCarViewHolder>{

    public IVehicleBrandSeriesModelProvider brandSeriesModelProvider;

    public AlarmSelectCarAdapter(Context context, IVehicleBrandSeriesModelProvider brandSeriesModelProvider) {
        super(context);
        this.brandSeriesModelProvider = brandSeriesModelProvider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_alarm_dialog;
    }

    @Override
    public SelectCarViewHolder createViewHolder(View itemView) {
        return new SelectCarViewHolder(itemView);
    }

    @Override
    public void bindItem(SelectCarViewHolder holder, VehicleInfo info, int position) {
        holder.plateNumberView.setText(info.platenumber);

        // With a null provider, no logo request is made for the row.
        if(brandSeriesModelProvider != null){
            byte[] bytes = brandSeriesModelProvider.readBrandSeriesData(context, info.brandid);
            GlideRequest<Drawable> request = ImageLoader.with(context).load(bytes);
            request.placeholder(R.drawable.usecar_icon_logo_empty);
            request.error(R.drawable.usecar_icon_logo_empty);
            request.centerCrop();
            request.into(holder.logoView);
        }
        //显示选中状态
        if (info.isSelected()) {
            holder.selectIconView.setVisibility(View.VISIBLE);
            holder.plateNumberView.setTextColor(Color.parseColor("#1E88E5"));
        } else {
            holder.selectIconView.setVisibility(View.GONE);
            holder.plateNumberView.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Looks up the plate text, logo and selection icon once, when the holder is created.
     */
    public static class SelectCarViewHolder extends RecyclerView.ViewHolder {
        public TextView plateNumberView;
        public ImageView logoView;

        public ImageView selectIconView;

        public SelectCarViewHolder(@NonNull View itemView) {
            super(itemView);

            plateNumberView = itemView.findViewById(R.id.tv_item_alarm_dialog_licenseplate);
            logoView = itemView.findViewById(R.id.iv_item_alarm_dialog_logo);
            selectIconView = itemView.findViewById(R.id.iv_item_alarm_dialog_carselect);
        }
    }
}
