/*
 * Binds VehicleInfo entries into selectable car rows showing plate number, a brand/series label, a
 * selection mark and a brand logo. CarSelectHolder looks up the four views once per row view, and
 * bindItem fills them from the item at each position. The logo is loaded only after setProvider
 * has supplied an IVehicleBrandSeriesModelProvider, which turns a brand id into image bytes for
 * the image loader.
 */
package com.pelnotro.vcars.me.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.me.R;

public class CarSelectAdapter extends BaseAdapter<VehicleInfo,CarSelectAdapter.CarSelectHolder> {

    /**
     * Null until setProvider is called; while it is null, bindItem skips the logo step entirely.
     */
    public IVehicleBrandSeriesModelProvider provider;

    public CarSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_me_carselect;
    }

    @Override
    public CarSelectHolder createViewHolder(View view) {
        return new CarSelectHolder(view);
    }

    @Override
    public void bindItem(CarSelectHolder holder, VehicleInfo item, int position) {
        ImageLoader.with(context).load(item.modelid);

        holder.plateNumber.setText(item.platenumber);

        // The not-set text is used only when both names are empty. If just one is set, that name
        // is shown alone.
        if (TextUtils.isEmpty(item.brandname)&&TextUtils.isEmpty(item.seriesname)){
            holder.modelName.setText(context.getString(R.string.me_model_not_set));
        }else if (TextUtils.isEmpty(item.brandname)){
            holder.modelName.setText(item.seriesname);
        }else if (TextUtils.isEmpty(item.seriesname)){
            holder.modelName.setText(item.brandname);
        }else {
            holder.modelName.setText(item.brandname+" "+item.seriesname);
        }

        //选中状态
        if (item.isSelected()){
            holder.selectedIcon.setVisibility(View.VISIBLE);
        }else {
            holder.selectedIcon.setVisibility(View.GONE);
        }

        // The provider's bytes for item.brandid are decoded as the logo and center-cropped into
        // the icon view. The empty-logo drawable shows while loading and also if the bytes cannot
        // be decoded.
        if (provider!=null){
            byte[] data = provider.readBrandSeriesData(context,item.brandid);
            GlideRequest<Drawable> request = ImageLoader.with(context).load(data);
            request.placeholder(R.drawable.usecar_icon_logo_empty);
            request.error(R.drawable.usecar_icon_logo_empty);
            request.centerCrop();
            request.into(holder.vehicleIcon);
        }
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their icon until they
     * are rebound.
     */
    public void setProvider(IVehicleBrandSeriesModelProvider provider) {
        this.provider = provider;
    }

    public static class CarSelectHolder extends RecyclerView.ViewHolder{
        //车辆图标
        public ImageView vehicleIcon;
        //车牌
        public TextView plateNumber;
        //车型
        public TextView modelName;
        //选中标识
        public ImageView selectedIcon;

        public CarSelectHolder(@NonNull View itemView) {
            super(itemView);
            vehicleIcon = itemView.findViewById(R.id.img_usecar_vehicle_icon);
            plateNumber = itemView.findViewById(R.id.txt_usecar_platnum);
            modelName = itemView.findViewById(R.id.txt_usecar_carmodle);
            selectedIcon = itemView.findViewById(R.id.img_usecar_car_select);
        }
    }
}
