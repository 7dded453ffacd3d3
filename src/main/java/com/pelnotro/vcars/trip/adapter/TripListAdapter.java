/*
 * Binds HisTriListItem rows into the item_trip layout through BaseAdapter's layout, holder and
 * bind hooks. Each bind fills a cached TripViewHolder with the car logo, plate, model, a
 * department or source label, and day, month and year mileage. The logo comes from bytes that
 * brandProvider returns for the first two characters of the version id, decoded by Glide. Rows
 * without a device show a bind prompt, and a tap passes the row's vehicle id to unbindListener.
 */
package com.pelnotro.vcars.trip.adapter;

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
import com.pelnotro.vcars.api.trip.entity.HisTriListItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.view.TripItemView;

public class TripListAdapter extends BaseAdapter<HisTriListItem, TripListAdapter.TripViewHolder> {

    /**
     * May be null, in which case every row shows the empty logo.
     */
    public IVehicleBrandSeriesModelProvider brandProvider;
    /**
     * Compared with UseCarType.PRIVATE.id to choose the label and bind-prompt rules.
     */
    public int useCarType;

    public TripListAdapter(Context context, IVehicleBrandSeriesModelProvider brandProvider, int useCarType) {
        super(context);
        this.brandProvider = brandProvider;
        this.useCarType = useCarType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trip;
    }

    /**
     * Read at click time, so it can be set or replaced after rows are bound; a null value makes
     * taps do nothing.
     */
    public OnUnbindDeviceListener unbindListener;
    public void setUnbindListener(OnUnbindDeviceListener unbindListener) {
        this.unbindListener = unbindListener;
    }

    @Override
    public TripViewHolder createViewHolder(View view) {
        return new TripViewHolder(view);
    }

    @Override
    public void bindItem(TripViewHolder holder, final HisTriListItem item, int position) {
        if (null != brandProvider) {
            // Ids that are empty or one character long have no brand-series key; for example
            // "AB123" gives key "AB", while "A" falls back to the empty logo.
            if (TextUtils.isEmpty(item.getVersionid()) || item.getVersionid().length() < 2) {
                holder.logoView.setImageResource(R.drawable.usecar_icon_logo_empty);
            } else {
                String brandSeriesId = item.getVersionid().substring(0, 2);
                byte[] imgBytes = brandProvider.readBrandSeriesData(context, brandSeriesId);
                GlideRequest<Drawable> request = ImageLoader.with(context).load(imgBytes);
                request.placeholder(R.drawable.usecar_icon_logo_empty);  //图片加载出来前，显示的图片
                request.error(R.drawable.usecar_icon_logo_empty);    //图片加载失败后，显示的图片
                request.skipMemoryCache(true); //跳过内存缓存
                request.into(holder.logoView);
            }
        } else {
            holder.logoView.setImageResource(R.drawable.usecar_icon_logo_empty);
        }
        holder.plateText.setText(item.getPlatenumber());
        holder.brandText.setText(item.getVersionname());
        // For private use, a sourcetype of 1 gets the personal-vehicle label and any other value
        // the care-vehicle label; otherwise the department name is shown.
        if (useCarType == UseCarType.PRIVATE.id) {
            holder.departText.setText(item.getSourcetype() == 1 ? "个人车辆" : "关爱车辆");
        } else {
            holder.departText.setText(item.getDepatname());
        }
        // Appending "" turns each mileage value into its string form for the item view.
        holder.dayItem.setTripValue(item.getDaymileage() + "");
        holder.monthItem.setTripValue(item.getMonthmileage() + "");
        holder.yearItem.setTripValue(item.getYearmileage() + "");
        // Rows are recycled, so every branch sets visibility and click state rather than relying
        // on the previous row's values.
        if (item.isHavedevice()) {
            holder.bindDeviceText.setVisibility(View.GONE);
        } else {
            // Private care vehicles (sourcetype 2) get plain text, and the listener is cleared so
            // a recycled row can't keep an earlier row's click handler.
            if (useCarType == UseCarType.PRIVATE.id && item.getSourcetype() == 2) {
                holder.bindDeviceText.setText("尚未绑定设备");
                holder.bindDeviceText.setOnClickListener(null);
            } else {
                // The prefix is six characters and the ideographic space is index 6, so the span
                // from 7 to the end (11) colours only the go-bind link.
                SpannableString spannableString = new SpannableString("尚未绑定设备\u3000去绑定>");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1E88E5")), 7, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.bindDeviceText.setText(spannableString);
                // The listener captures this row's item, so a tap reports the vehicle id of the
                // row it was bound to.
                holder.bindDeviceText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != unbindListener) {
                            unbindListener.onUnbindDevice(item.getVheicleid());
                        }
                    }
                });
            }
            // Shown again because a recycled holder may have been hidden by a row that had a
            // device.
            holder.bindDeviceText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up each child view once per inflated row so binding doesn't search the hierarchy
     * again.
     */
    public class TripViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView plateText;
        public final TextView brandText;
        public final TextView departText;
        public final TripItemView dayItem;
        public final TripItemView monthItem;
        public final TripItemView yearItem;
        public final TextView bindDeviceText;

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.img_trip_car_logo);
            plateText = (TextView) itemView.findViewById(R.id.txt_trip_platnum);
            brandText = (TextView) itemView.findViewById(R.id.txt_trip_brand);
            departText = (TextView) itemView.findViewById(R.id.txt_trip_depart);
            dayItem = (TripItemView) itemView.findViewById(R.id.view_trip_day);
            monthItem = (TripItemView) itemView.findViewById(R.id.view_trip_month);
            yearItem = (TripItemView) itemView.findViewById(R.id.view_trip_year);
            bindDeviceText = (TextView) itemView.findViewById(R.id.txt_trip_bind_device);
        }
    }

    /**
     * Receives the vehicle id of the row whose bind prompt was tapped.
     */
    public interface OnUnbindDeviceListener {
        void onUnbindDevice(String carId);
    }
}
