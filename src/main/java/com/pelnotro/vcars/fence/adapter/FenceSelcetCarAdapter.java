/*
 * Binds each FenceSelectCarBean to a row with a plate, a model name, an optional brand logo and
 * three check boxes. The row's FenceVehInfo is read once and captured together with the bean in
 * the listeners, so each box writes back into the objects of the row it was bound for: the related
 * box into the FenceVehInfo, the two remind boxes into the bean itself. Whoever holds the list
 * reads the results from those same objects, since the adapter keeps no selection of its own.
 */
package com.pelnotro.vcars.fence.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;

import com.pelnotro.vcars.api.fence.entity.FenceSelectCarBean;
import com.pelnotro.vcars.api.fence.entity.FenceVehInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.fence.R;

/**
 * The vehicles of a fence to pick from: a tick relates a vehicle to the fence, the two others
 * make it alert on entering and on leaving. Each tick writes straight into the row's bean.
 */
public class FenceSelcetCarAdapter extends BaseAdapter<FenceSelectCarBean, FenceSelcetCarAdapter.SelectCarViewHolder> {

    /**
     * May be null; the logo is then not loaded at all.
     */
    public IVehicleBrandSeriesModelProvider brandSeriesModelProvider;

    public FenceSelcetCarAdapter(Context context, IVehicleBrandSeriesModelProvider brandSeriesModelProvider) {
        super(context);
        this.brandSeriesModelProvider = brandSeriesModelProvider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fence_selectcar;
    }

    @Override
    public SelectCarViewHolder createViewHolder(View itemView) {
        // Each holder looks its views up once, and bindItem reuses them on every rebind.
        return new SelectCarViewHolder(itemView);
    }

    @Override
    public void bindItem(SelectCarViewHolder holder, final FenceSelectCarBean car, int position) {
        // info and car are final so the listeners below can capture this row's objects.
        final FenceVehInfo info = car.getFenceVehInfo();
        holder.plateNumberView.setText(info.getPlatenumber());
        holder.carTypeView.setText(info.getVersionname());
        if (brandSeriesModelProvider != null) {
            // The provider maps the vehicle's version code to the image to load; the placeholder
            // shows until it arrives or when it fails.
            ImageLoader.with(context).load(brandSeriesModelProvider.readBrandSeriesData(context, info.getVersioncode()))
                    .placeholder(R.drawable.usecar_icon_logo_empty).circleCrop().into(holder.logoView);
        }
        // Listeners go before the state is set, so a recycled row does not write into this bean.
        holder.relatedBox.setOnCheckedChangeListener(null);
        holder.remindInBox.setOnCheckedChangeListener(null);
        holder.remindOutBox.setOnCheckedChangeListener(null);
        // These calls run with no listener attached, so restoring state changes nothing in any
        // bean.
        holder.relatedBox.setChecked(info.isRelated());
        holder.remindInBox.setChecked(car.isIscheck_in());
        holder.remindOutBox.setChecked(car.isIscheck_out());
        // Attached after the state is set, so from here on only later changes, such as a tap,
        // write back.
        holder.relatedBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // The related flag lives on the FenceVehInfo, unlike the two remind flags, which
                // are stored on the FenceSelectCarBean.
                info.setRelated(checked);
            }
        });
        holder.remindInBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Stores the remind-on-entering choice on this row's bean.
                car.setIscheck_in(checked);
            }
        });
        holder.remindOutBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Stores the remind-on-leaving choice on this row's bean.
                car.setIscheck_out(checked);
            }
        });
    }

    public static class SelectCarViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView plateNumberView;
        public TextView carTypeView;
        public CheckBox relatedBox;
        public CheckBox remindInBox;
        public CheckBox remindOutBox;

        public SelectCarViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_item_fence_selectcar_logo);
            plateNumberView = itemView.findViewById(R.id.tv_item_fence_selectcar_licenseplate);
            carTypeView = itemView.findViewById(R.id.tv_item_fence_selectcar_cartype);
            relatedBox = itemView.findViewById(R.id.checkbox_item_fence_selcetcar);
            remindInBox = itemView.findViewById(R.id.checkbox_item_fence_selcetcar_remindin);
            remindOutBox = itemView.findViewById(R.id.checkbox_item_fence_selcetcar_remindout);
        }
    }
}
