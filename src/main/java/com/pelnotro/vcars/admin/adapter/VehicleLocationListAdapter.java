/*
 * Shows each PositionDetail as a recycler row with its plate, model, department, location text,
 * location time, run status, source-type badge and brand logo, and passes row clicks to a
 * VehicleLocationListener given by the owner. The constructor looks up the brand/series provider
 * through ARouter once. bindItem uses that provider to read logo bytes keyed by the first two
 * characters of the vid and gives them to the image loader. The mode passed at construction only
 * decides whether the bind-device area stays usable for a source-type 2 vehicle without a device.
 * VehicleViewHolder looks up the row views once, and every later bind reuses them.
 */
package com.pelnotro.vcars.admin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import util.GlideRequest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.admin.R;
import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class VehicleLocationListAdapter extends BaseAdapter<PositionDetail, VehicleLocationListAdapter.VehicleViewHolder> {

    /**
     * May be null; every click handler checks it before calling, so a null listener makes the rows
     * inert.
     */
    public VehicleLocationListener listener;
    /**
     * Resolved once in the constructor. When it is null, bindItem skips the logo load and leaves
     * circleIcon untouched.
     */
    public IVehicleBrandSeriesModelProvider vehicleBrandSeriesModelProvider;
    /**
     * bindItem only compares it with 0, in the source-type 2 branch.
     */
    public int mode;

    public VehicleLocationListAdapter(Context context, VehicleLocationListener listener ,int mode) {
        super(context);
        this.listener = listener;
        // The cast result is null when the "/vehicle/main" route resolves to nothing.
        vehicleBrandSeriesModelProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
        this.mode= mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vehicle_location;
    }

    @Override
    public VehicleViewHolder createViewHolder(View view) {
        return new VehicleViewHolder(view);
    }

    @Override
    public void bindItem(VehicleViewHolder holder, final PositionDetail item, int position) {
        // The plate number has no fallback, unlike the fields below.
        holder.plateNumText.setText(item.getPlatenumber());
        // TextUtils.isEmpty treats null and "" alike. An empty model gets its own "not set"
        // string, while the other empty fields share common_no.
        holder.carModeText.setText(TextUtils.isEmpty(item.getVersionname()) ? this.context.getString(R.string.admin_model_not_set):item.getVersionname());
        holder.departmentText.setText(TextUtils.isEmpty(item.getDepartment()) ? this.context.getString(R.string.common_no):item.getDepartment());
        holder.locationText.setText(TextUtils.isEmpty(item.getDescription()) ? this.context.getString(R.string.common_no):item.getDescription());
        holder.updateDateText.setText(TextUtils.isEmpty(item.getLocationtime()) ? this.context.getString(R.string.common_no):item.getLocationtime());
        // The bind-device area is shown only for vehicles that report no device.
        holder.noDataLayout.setVisibility(item.isHavedevice() ? View.GONE: View.VISIBLE);
        // Made visible on every bind because a recycled holder may have hidden it in the
        // source-type 2 branch below, which hides it again where needed.
        holder.bindDeviceText.setVisibility(View.VISIBLE);
        // In Android, setting a click listener makes the view clickable again, so this line must
        // come before the setClickable(false) calls below or they would be undone.
        holder.noDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBindDeviceClick(item);
                }
            }
        });
        // The icon shows only for a non-zero fault count, and a tap on it reaches
        // onMalfunctionClick.
        holder.healthRemindIcon.setVisibility(item.getFaultcount() == 0 ? View.GONE : View.VISIBLE);

        // Type 2 gets the care badge, type 1 the personal badge, and type 0 hides the badge. Any
        // other value leaves the badge as this holder last had it.
        switch (item.getSourcetype()) {
            case 2:
                holder.vehicleTypeText.setText(R.string.admin_care_vehicle);
                holder.vehicleTypeText.setVisibility(View.VISIBLE);
                holder.vehicleTypeText.setBackgroundResource(R.drawable.care_vehicle_type_bg);
                if (!item.isHavedevice()){
                    // In mode 0, a vehicle with several belong types stays bindable when one of them is 0
                    if (mode == 0 && item.getBelongtype().length > 1) {
                        // Example in mode 0: belongtype {1, 0} finds a 0, so the bind text stays
                        // and the area keeps its click. With {1, 2}, both are hidden and disabled.
                        boolean isAdmin  = false;
                        for (int belongtype: item.getBelongtype()){
                            if (belongtype == 0) {
                                isAdmin = true;
                                break;
                            }
                        }
                        if (!isAdmin) {
                            holder.bindDeviceText.setVisibility(View.GONE);
                            holder.noDataLayout.setClickable(false);
                        }
                    }else {
                        // When mode is not 0, or belongtype has at most one entry, the bind option
                        // is always withdrawn.
                        holder.bindDeviceText.setVisibility(View.GONE);
                        holder.noDataLayout.setClickable(false);
                    }
                }
                break;
            case 1:
                holder.vehicleTypeText.setText(R.string.admin_personal_vehicle);
                holder.vehicleTypeText.setVisibility(View.VISIBLE);
                holder.vehicleTypeText.setBackgroundResource(R.drawable.personal_vehicle_type_bg);
                break;
            case 0:
                holder.vehicleTypeText.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Status 1 means running and status 2 means not running. Other values leave the text and
        // background from the previous bind.
        switch (item.getStatus()) {
            case 1:
                holder.runStatusText.setText(this.context.getString(R.string.admin_run_text));
                holder.runStatusText.setBackgroundResource(R.drawable.vehicle_run_type_bg);
                break;
            case 2:
                holder.runStatusText.setText(this.context.getString(R.string.admin_not_run_text));
                holder.runStatusText.setBackgroundResource(R.drawable.vehicle_no_run_type_bg);
                break;
            default:
                break;
        }
        // The brand key stays empty when the item has no vid.
        String vid = "";
        if (vehicleBrandSeriesModelProvider != null) {
            String vehicleId = item.getVid();
            if (!TextUtils.isEmpty(vehicleId)) {
                // The key is the first two characters, clamped for short ids: "AB123" gives "AB"
                // and "A" gives "A".
                vid = vehicleId.substring(0, Math.min(2, vehicleId.length()));
            }
            byte[] logoBytes = vehicleBrandSeriesModelProvider.readBrandSeriesData(this.context, vid);
            // The same empty-logo drawable shows while loading and on error, and the loaded image
            // is cropped to a circle.
            GlideRequest<Drawable> request = ImageLoader.with(this.context).load(logoBytes);
            request.placeholder(R.drawable.usecar_icon_logo_empty);
            request.error(R.drawable.usecar_icon_logo_empty);
            request.circleCrop();
            request.into(holder.circleIcon);
        }

        // The listeners are created again on each bind, so each one captures the item currently
        // bound rather than one from a recycled row.
        holder.driveHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDriveHistory(item);
                }

            }
        });

        holder.nowDriveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNowDriveClick(item);
                }
            }
        });

        holder.healthRemindIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMalfunctionClick(item);
                }
            }
        });

        holder.driveHealthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDriveHealthClick(item);
                }
            }
        });
    }

    /**
     * 定位列表界面的交互事件监听器
     */
    public interface VehicleLocationListener {
        /**
         * 立即上车按钮的点击事件
         * @param item 车辆信息
         */
        void onNowDriveClick(PositionDetail item);

        /**
         * 历史行程按钮的点击事件
         * @param item 车辆信息
         */
        void onDriveHistory(PositionDetail item);

        /**
         * 故障记录图标的点击事件
         * @param item 车辆信息
         */
        void onMalfunctionClick(PositionDetail item);

        /**
         * Click on the drive-health button; the adapter forwards the bound item.
         */
        void onDriveHealthClick(PositionDetail item);
        /**
         * 绑定设备区域的点击事件
         * @param item 车辆信息
         */
        void onBindDeviceClick(PositionDetail item);
    }

    /**
     * Caches the row's child views so bindItem does no lookups.
     */
    public static class VehicleViewHolder extends RecyclerView.ViewHolder {
        public final ImageView circleIcon;
        public final TextView plateNumText;
        public final TextView carModeText;
        public final TextView runStatusText;
        public final TextView departmentText;
        public final TextView locationText;
        public final TextView updateDateText;
        public final Button driveHistoryButton;
        public final Button nowDriveButton;
        public final Button driveHealthButton;
        public final TextView vehicleTypeText;
        public final ImageView healthRemindIcon;
        public final View noDataLayout;
        public final TextView bindDeviceText;

        /**
         * Every id must exist in item_vehicle_location, or findViewById returns null and bindItem
         * fails on that view.
         */
        public VehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            circleIcon = itemView.findViewById(R.id.cir_icon);
            plateNumText = itemView.findViewById(R.id.tv_plate_num);
            carModeText = itemView.findViewById(R.id.tv_car_mode);
            departmentText = itemView.findViewById(R.id.tv_department);
            locationText = itemView.findViewById(R.id.tv_location);
            updateDateText = itemView.findViewById(R.id.tv_update_date);
            driveHistoryButton = itemView.findViewById(R.id.btn_drive_history);
            nowDriveButton = itemView.findViewById(R.id.btn_now_drive);
            vehicleTypeText = itemView.findViewById(R.id.tv_vehicle_type);
            healthRemindIcon = itemView.findViewById(R.id.iv_vehicle_health_remind);
            runStatusText = itemView.findViewById(R.id.tv_vehicle_run_status);
            driveHealthButton = itemView.findViewById(R.id.btn_drive_health);
            noDataLayout = itemView.findViewById(R.id.layout_no_data_sources_device);
            bindDeviceText = itemView.findViewById(R.id.txt_binding_device);
        }
    }
}
