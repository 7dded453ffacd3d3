/*
 * Shows alarm records as list rows. For each AlarmRecord it fills in the plate, department,
 * vehicle type, time, alarm type, position and description text, and loads a brand logo from bytes
 * supplied by the brand-series provider. A position icon appears only when the record has both
 * latitude and longitude, and taps on it go to OnAlarmItemClickListener with the address,
 * coordinates and fence info. The listener is read during binding, so setOnItemClickListener must
 * be called before rows are bound for their icons to respond.
 */
package com.pelnotro.vcars.fence.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.fence.entity.AlarmFenceInfo;
import com.pelnotro.vcars.api.fence.entity.AlarmRecord;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.fence.R;

public class AlarmListAdapter extends BaseAdapter<AlarmRecord, AlarmListAdapter.AlarmViewHolder>{

    /**
     * Receives taps on the position icon. It may be null, and then bound rows get no icon click
     * handler.
     */
    public OnAlarmItemClickListener onItemClickListener;
    public IVehicleBrandSeriesModelProvider brandSeriesModelProvider;

    /**
     * The provider may be null, and bindItem then skips logo loading entirely.
     */
    public AlarmListAdapter(Context context, IVehicleBrandSeriesModelProvider brandSeriesModelProvider) {
        super(context);
        this.brandSeriesModelProvider = brandSeriesModelProvider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_alarm;
    }

    public void setOnItemClickListener(OnAlarmItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AlarmViewHolder createViewHolder(View itemView) {
        return new AlarmViewHolder(itemView);
    }

    /**
     * Runs once per row. Every text field is overwritten each time, so a reused holder shows only
     * the current record.
     */
    @Override
    public void bindItem(AlarmViewHolder holder, AlarmRecord info, int position) {
        holder.plateNumberView.setText(info.getPlatenumber());
        holder.departmentView.setText(info.getDeptname());
        holder.carTypeView.setText(info.getVersionname());
        holder.alarmTimeView.setText(info.getAlarmrecordtime());
        holder.alarmTypeView.setText(info.getAlarmrecordtypename());
        holder.alarmPosView.setText(info.getPosition());
        holder.alarmContentView.setText(info.getDescription());

        if(brandSeriesModelProvider != null){
            // The record's version id is the lookup key. The image loader decodes the raw bytes
            // and shows the empty-logo drawable while loading and on failure.
            byte[] bytes = brandSeriesModelProvider.readBrandSeriesData(context, info.getVersionid());
            GlideRequest<Drawable> request = ImageLoader.with(context).load(bytes);
            request.placeholder(R.drawable.usecar_icon_logo_empty);
            request.error(R.drawable.usecar_icon_logo_empty);
            request.centerCrop();
            request.into(holder.logoView);
        }

        //告警位置图标显示逻辑:若有经纬度信息则可显示，同时点击后才可以做出相应操作
        if(info.getLat() == null || info.getLon() == null){
            // Both branches set visibility explicitly because holders are reused. For example, a
            // row without coordinates bound after one with coordinates must hide the icon again.
            holder.posIconView.setVisibility(View.GONE);
        }else{
            holder.posIconView.setVisibility(View.VISIBLE);
        }

        // A fresh listener is attached on every bind and replaces the one from the holder's
        // previous item, so the closure refers to the record now shown.
        if(onItemClickListener != null){
            holder.posIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    // Latitude and longitude are converted with Double.valueOf before being passed
                    // on as doubles.
                    onItemClickListener.onAlarmPositionClick(holder.posIconView,info.getPosition(),
                            Double.valueOf(info.getLat()),Double.valueOf(info.getLon()),info.getFenceinfo());
                }
            });
        }

    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding needs no
     * repeated lookups.
     */
    public static class AlarmViewHolder extends RecyclerView.ViewHolder {
        public TextView plateNumberView;
        public TextView alarmTimeView;
        public TextView departmentView;
        public TextView carTypeView;
        public TextView alarmTypeView;
        public TextView alarmPosView;
        public TextView alarmContentView;
        public ImageView logoView;
        public ImageView posIconView;

        public AlarmViewHolder(@NonNull View itemView) {
            super(itemView);

            plateNumberView = itemView.findViewById(R.id.tv_item_alarm_licenseplate);
            alarmTimeView = itemView.findViewById(R.id.tv_item_alarm_alarmtime);
            departmentView = itemView.findViewById(R.id.tv_item_alarm_department);
            carTypeView = itemView.findViewById(R.id.tv_item_alarm_cartype);
            alarmTypeView = itemView.findViewById(R.id.tv_item_alarm_alarmtype);
            alarmPosView = itemView.findViewById(R.id.tv_item_alarm_alarmpos);
            alarmContentView = itemView.findViewById(R.id.tv_item_alarm_alarmcontent);
            logoView = itemView.findViewById(R.id.iv_item_alarm_logo);
            posIconView = itemView.findViewById(R.id.iv_item_alarm_pos);
        }
    }

    public interface OnAlarmItemClickListener {
        /**
         * Receives the tapped icon, the record's position text, its coordinates and its fence
         * info.
         */
        void onAlarmPositionClick(View actionView, String address, double lat, double lng, AlarmFenceInfo fenceJson);
    }
}
