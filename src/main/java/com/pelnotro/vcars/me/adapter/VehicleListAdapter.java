/*
 * Fills each row of a vehicle list from a VehicleInfo item. bindItem writes the plate number, the
 * model text (or a not-set string) and the department name. It picks a supported or not-supported
 * icon from the item's device list. When a brand-series provider was given, it also loads a round
 * brand logo from bytes that the provider returns. getLayoutId and createViewHolder override
 * BaseAdapter methods for the row layout and its holder, and removeItem edits the inherited item
 * list.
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
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.me.R;

import java.util.List;

public class VehicleListAdapter extends BaseAdapter<VehicleInfo, VehicleListAdapter.VehicleViewHolder> {
    /**
     * May be null. In that case bindItem skips the logo request and leaves the icon view as it
     * was.
     */
    private IVehicleBrandSeriesModelProvider modelProvider = null;

    public VehicleListAdapter(Context context, IVehicleBrandSeriesModelProvider modelprovider) {
        super(context);
        this.modelProvider = modelprovider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_vehicle_manager_list_item;
    }

    @Override
    public VehicleViewHolder createViewHolder(View itemView) {
        return new VehicleViewHolder(itemView);
    }

    @Override
    public void bindItem(VehicleViewHolder holder, VehicleInfo item, final int position) {
        VehicleViewHolder.getPlateNum(holder).setText(item.platenumber);

        // The "not set" text shows only when brand, series and model are all empty. Otherwise the
        // names that are set are joined with single spaces, e.g. brand A, series B, model C gives "A B C".
        String mode = item.getModelText(" ");
        VehicleViewHolder.getVehicleMode(holder).setText(mode.isEmpty() ? context.getString(R.string.me_model_not_set) : mode);
        VehicleViewHolder.getDepartment(holder).setText(item.departmentname);
        List<DeviceInfo> devices = item.getDevices();
        // A null list and an empty list both count as no device and show the not-supported icon. A
        // single device is enough for the supported icon.
        if (devices == null || devices.size() == 0) {
            // Only the left drawable is set. The three zeros leave no drawable on the top, right
            // or bottom.
            VehicleViewHolder.getHasBox(holder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.me_carlist_icon_no_suport, 0, 0, 0);
        } else {
            VehicleViewHolder.getHasBox(holder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.me_carlist_icon_support, 0, 0, 0);
        }
        if (modelProvider != null) {
            // The logo arrives as raw image bytes keyed by brand id. The same empty-logo drawable
            // is shown while the bytes load and again if the load fails.
            byte[] mode_icon = modelProvider.readBrandSeriesData(context, item.brandid);
            GlideRequest<Drawable> imageRequest = ImageLoader.with(context).load(mode_icon);
            imageRequest.placeholder(R.drawable.usecar_icon_logo_empty);
            imageRequest.error(R.drawable.usecar_icon_logo_empty);
            imageRequest.circleCrop();
            imageRequest.into(VehicleViewHolder.getVehicleIcon(holder));
        }
    }

    /**
     * Looks up the five row views once per inflated row, so binding never searches the view tree
     * again. The static getters give the outer adapter access to the private fields.
     */
    public static class VehicleViewHolder extends RecyclerView.ViewHolder {
        private final TextView hasBox;
        private final ImageView vehicleIcon;
        private final TextView vehicleMode;
        private final TextView plateNum;
        private final TextView department;

        public VehicleViewHolder(@NonNull View view) {
            super(view);
            hasBox = view.findViewById(R.id.tv_has_box);
            vehicleIcon = view.findViewById(R.id.cir_vehicle_icon);
            vehicleMode = view.findViewById(R.id.tv_vehicle_mode);
            plateNum = view.findViewById(R.id.tv_plate_num);
            department = view.findViewById(R.id.tv_department);
        }

        public static TextView getPlateNum(VehicleViewHolder holder) {
            return holder.plateNum;
        }

        public static TextView getVehicleMode(VehicleViewHolder holder) {
            return holder.vehicleMode;
        }

        public static TextView getDepartment(VehicleViewHolder holder) {
            return holder.department;
        }

        public static TextView getHasBox(VehicleViewHolder holder) {
            return holder.hasBox;
        }

        public static ImageView getVehicleIcon(VehicleViewHolder holder) {
            return holder.vehicleIcon;
        }
    }

    public void removeItem(int index) {
        // An index at or past the end is ignored. notifyDataSetChanged rebinds every visible row,
        // so rows after the removed one pick up their shifted items.
        if (items.size() > index) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }
}
