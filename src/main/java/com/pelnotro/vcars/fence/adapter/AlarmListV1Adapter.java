/*
 * Builds one row per vehicle in the alarm list. Each row shows a brand logo looked up by the first
 * two characters of the version id, the version name, an ownership label, the last check time,
 * unread and total alarm counts, the plate number, and a prompt when no device is bound. The
 * useCarType given at construction decides the ownership label and whether the bind prompt is
 * clickable. Taps on a clickable prompt reach OnBindDeviceListener with the vehicle id, and
 * hasUnreadItem tells callers whether the row at a position has unread alarms.
 */
package com.pelnotro.vcars.fence.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.enums.UseCarType;
import com.pelnotro.vcars.api.fence.entity.AlarmListItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.fence.R;

public class AlarmListV1Adapter extends BaseAdapter<AlarmListItem, AlarmListV1Adapter.AlarmV1ViewHolder> {

    /**
     * Compared against UseCarType.PRIVATE.id in bindItem to choose the ownership label and the
     * bind-prompt behavior.
     */
    public int useCarType;
    public OnBindDeviceListener onItemClickListener;
    public IVehicleBrandSeriesModelProvider brandSeriesModelProvider;

    public AlarmListV1Adapter(Context context, IVehicleBrandSeriesModelProvider brandSeriesModelProvider, int useCarType) {
        super(context);
        this.brandSeriesModelProvider = brandSeriesModelProvider;
        this.useCarType = useCarType;
    }

    /**
     * Returns false when items or the entry at position is null, and true only for a positive
     * unread count. For example, 3 unread gives true and 0 gives false.
     */
    public boolean hasUnreadItem(int position) {
        return  (items != null && items.get(position) != null && items.get(position).getUnreadcount() > 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_alarm_v1;
    }

    public void setOnBindDeviceListener(OnBindDeviceListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AlarmV1ViewHolder createViewHolder(View itemView) {
        return new AlarmV1ViewHolder(itemView);
    }

    @Override
    public void bindItem(AlarmV1ViewHolder holder, final AlarmListItem item, int position) {

        if (brandSeriesModelProvider != null) {
            // Only the first two characters serve as the lookup key, so version id "0312" gives
            // "03". Ids that are empty or one character long fall through to the default logo.
            if (!TextUtils.isEmpty(item.getVersionid()) && item.getVersionid().length() >= 2) {
                String versionid = item.getVersionid().substring(0, 2);
                byte[] bytes = brandSeriesModelProvider.readBrandSeriesData(context, versionid);
                GlideRequest<Drawable> request = ImageLoader.with(context).load(bytes);
                request.placeholder(R.drawable.usecar_icon_logo_empty);
                request.error(R.drawable.usecar_icon_logo_empty);
                request.centerCrop();
                request.into(holder.logoView);
            } else {
                holder.logoView.setImageResource(R.drawable.usecar_icon_logo_empty);
            }
        } else {
            // Every branch sets the logo, so a reused holder never keeps the previous vehicle's
            // image.
            holder.logoView.setImageResource(R.drawable.usecar_icon_logo_empty);
        }
        //品牌
        holder.brandView.setText(item.getVersionname());
        //归属
        if (useCarType == UseCarType.PRIVATE.id) {
            // For private use, source type 1 gets the personal-vehicle label and every other value
            // gets the second label. Other use types show the department name instead.
            holder.departView.setText(item.getSourcetype() == 1 ? "个人车辆" : "关爱车辆");
        } else {
            holder.departView.setText(item.getDepatname());
        }
        //最近一次检测时间
        holder.timeView.setText("最近一次检测时间：" + item.getLasttime());
        //未读数
        holder.noReadView.setText(String.valueOf(item.getUnreadcount()));
        //车牌号
        holder.plateNumberView.setText(item.getPlatenumber());
        //告警总数
        holder.totalCountView.setText(String.valueOf(item.getTotalcount()));
        //绑定设备提示
        if(item.isHavedevice()){
            holder.bindDeviceView.setVisibility(View.GONE);
        }else {
            // Private vehicles with source type 2 get plain text, and their click listener is
            // cleared. A reused view that earlier held a clickable prompt therefore no longer
            // calls back.
            if(useCarType == UseCarType.PRIVATE.id && item.getSourcetype() == 2){
                holder.bindDeviceView.setText("尚未绑定设备");
                holder.bindDeviceView.setOnClickListener(null);
            }else{
                SpannableString msp = new SpannableString("尚未绑定设备　去绑定>");
                //设置颜色
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#1E88E5")),7,msp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.bindDeviceView.setText(msp);
                //设置点击事件
                holder.bindDeviceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener field is read at tap time rather than bind time, so a
                        // listener set after binding still receives taps.
                        if(onItemClickListener != null){
                            onItemClickListener.onBindDevice(item.getVheicleid());
                        }
                    }
                });
            }
            // Set after either branch because the reused row may have been hidden while it showed
            // a vehicle that had a device.
            holder.bindDeviceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the row's views in final fields, filled once when the holder is created.
     */
    public class AlarmV1ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView brandView;
        public final TextView departView;
        public final TextView timeView;
        public final TextView noReadView;
        public final TextView plateNumberView;
        public final TextView totalCountView;
        public final TextView bindDeviceView;

        public AlarmV1ViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.img_alarm_car_logo);
            brandView = itemView.findViewById(R.id.txt_alarm_brand);
            departView = itemView.findViewById(R.id.txt_alarm_depart);
            timeView = itemView.findViewById(R.id.txt_alarm_time);
            noReadView = itemView.findViewById(R.id.txt_alarm_no_read);
            plateNumberView = itemView.findViewById(R.id.txt_alarm_platnum);
            totalCountView = itemView.findViewById(R.id.txt_alarm_total_count);
            bindDeviceView = itemView.findViewById(R.id.txt_alarm_bind_device);
        }
    }

    public interface OnBindDeviceListener {
        /**
         * Receives the vehicle id of the row whose bind prompt was tapped.
         */
        void onBindDevice(String id);
    }
}
