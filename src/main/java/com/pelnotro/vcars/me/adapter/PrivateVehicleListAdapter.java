/*
 * Binds VehicleInfo records into rows that show the plate number, the model text, a personal or
 * other type badge, whether any device is attached, and a circular brand logo. The brand logo
 * bytes come from the IVehicleBrandSeriesModelProvider passed at construction and are loaded
 * through ImageLoader. removeItem lets the owner drop one row and refresh the whole list.
 */
package com.pelnotro.vcars.me.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.common.entity.DeviceInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.AuthType;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.me.R;

import java.util.List;

/**
 * 用户中心：私有车辆列表适配器
 */
public class PrivateVehicleListAdapter extends BaseAdapter<VehicleInfo, PrivateVehicleListAdapter.VehicleHolder> {
    /**
     * May be null, in which case bindItem skips the brand logo.
     */
    public IVehicleBrandSeriesModelProvider brandProvider = null;

    public PrivateVehicleListAdapter(Context context, IVehicleBrandSeriesModelProvider provider) {
        super(context);

        brandProvider = provider;
    }

    public void removeItem(int pos) {
        // Positions at or past the end are ignored. A valid removal redraws every row, not just
        // the removed one.
        if (items.size() > pos) {
            items.remove(pos);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_private_vehicle_manager_list_item;
    }

    @Override
    public VehicleHolder createViewHolder(View itemView) {
        return new VehicleHolder(itemView);
    }

    @Override
    public void bindItem(VehicleHolder holder, VehicleInfo item, int pos) {
        holder.plateNumText.setText(item.platenumber);
        // "Not set" shows only when brand, series and model are all empty. Otherwise the names that
        // are set are joined with single spaces, e.g. "Brand Series Model".
        String mode = item.getModelText(" ");
        holder.modeText.setText(mode.isEmpty() ? context.getString(R.string.me_model_not_set) : mode);

        // Only the PERSONALVEHICLE auth type gets the personal label and background. Any other
        // authtype value gets the care label and background.
        if (AuthType.PERSONALVEHICLE.getType() == item.authtype) {
            holder.vehicleTypeText.setText(context.getString(R.string.personal_vehicle));
            holder.vehicleTypeText.setBackgroundResource(R.drawable.personal_vehicle_type_bg);
        } else {
            holder.vehicleTypeText.setText(context.getString(R.string.care_vehicle));
            holder.vehicleTypeText.setBackgroundResource(R.drawable.care_vehicle_type_bg);
        }

        List<DeviceInfo> devList = item.getDevices();
        // The left icon shows the no-support image when the device list is null or empty, and the
        // support image when it holds one or more devices. The other three sides are set to no
        // drawable.
        holder.hasBoxText.setCompoundDrawablesWithIntrinsicBounds(
                devList == null || devList.size() == 0 ? R.drawable.me_carlist_icon_no_suport : R.drawable.me_carlist_icon_support,
                0, 0, 0);

        // Logo bytes are looked up by brandid and loaded with the empty-logo drawable while
        // loading and on failure, then cropped to a circle. Without a provider, the icon view is
        // not touched on bind.
        if (null != brandProvider) {
            byte[] data = brandProvider.readBrandSeriesData(context, item.brandid);
            GlideRequest<Drawable> request = ImageLoader.with(context).load(data);
            request.error(R.drawable.usecar_icon_logo_empty);
            request.placeholder(R.drawable.usecar_icon_logo_empty);
            request.circleCrop();
            request.into(holder.vehicleIcon);
        }
    }

    /**
     * Row views, looked up once for each inflated row.
     */
    public static class VehicleHolder extends RecyclerView.ViewHolder {
        public final TextView hasBoxText;
        public final ImageView vehicleIcon;
        public final TextView modeText;
        public final TextView plateNumText;
        public final TextView vehicleTypeText;

        public VehicleHolder(@NonNull View itemView) {
            super(itemView);
            hasBoxText = itemView.findViewById(R.id.tv_has_box);
            vehicleIcon = itemView.findViewById(R.id.cir_vehicle_icon);
            modeText = itemView.findViewById(R.id.tv_vehicle_mode);
            plateNumText = itemView.findViewById(R.id.tv_plate_num);
            vehicleTypeText = itemView.findViewById(R.id.tv_private_vehicle_type);
        }
    }
}
