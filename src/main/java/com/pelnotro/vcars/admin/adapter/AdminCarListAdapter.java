/*
 * Binds PositionDetail vehicle rows into a RecyclerView through BaseAdapter's hooks: getLayoutId
 * names the row layout, createViewHolder wraps it in CarViewHolder, and bindItem fills the views
 * and wires the buttons to an OnDriveListener. Public and non-public vehicles take different
 * branches, which decide which buttons, labels and enterprise switch are shown. Toggling that
 * switch calls onPublicUsedChanged and marks the vehicle as loading in checkedVehicles. The
 * outcome comes back through updateVehicleState, which updates the item and triggers a payload
 * bind that refreshes only the switch.
 */
package com.pelnotro.vcars.admin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import c.l.a.e.session.SessionManager;
import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.admin.R;
import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;
import com.pelnotro.vcars.api.enums.VehicleSourceType;
import com.pelnotro.vcars.api.enums.VehicleStatus;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.SwitchSettingItemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminCarListAdapter extends BaseAdapter<PositionDetail, AdminCarListAdapter.CarViewHolder> {

    /**
     * Receives every row action; each handler checks it for null, so actions are dropped until
     * setOnDriveListener is called.
     */
    public OnDriveListener onDriveListener;

    /**
     * Maps a vehicle id to whether its enterprise switch shows loading. A user toggle sets it to
     * true and updateVehicleState overwrites it. Entries are never removed, so the state follows
     * the vehicle across rebinds and recycled holders.
     */
    public Map<String, Boolean> checkedVehicles = new HashMap<>();

    /**
     * May be null; bindItem then skips loading the brand logo.
     */
    public IVehicleBrandSeriesModelProvider brandSeriesModelProvider;

    public AdminCarListAdapter(Context context, IVehicleBrandSeriesModelProvider brandSeriesModelProvider) {
        super(context);
        this.brandSeriesModelProvider = brandSeriesModelProvider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_admin_car_list;
    }

    public void setOnDriveListener(OnDriveListener onDriveListener) {
        this.onDriveListener = onDriveListener;
    }

    @Override
    public CarViewHolder createViewHolder(View view) {
        return new CarViewHolder(view);
    }

    /**
     * Partial rebind. An empty payload list means a full bind. Any payload (updateVehicleState
     * sends 1) refreshes only the switch's checked and loading state and leaves the other views
     * and listeners as they are.
     */
    @Override
    public void onBindViewHolder(@NonNull CarViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            PositionDetail positionDetail = getDataList().get(position);
            CarViewHolder.getEnterpriseShowSwitch(holder).setSwitchChecked(positionDetail.isPublicused());
            CarViewHolder.getEnterpriseShowSwitch(holder).setLoading(checkedVehicles.get(positionDetail.getVehicleid()));
        }
    }

    /**
     * Visibility is set explicitly in both branches because holders are recycled between public
     * and non-public vehicles, and a view left untouched keeps the previous row's state.
     */
    @Override
    public void bindItem(CarViewHolder holder, final PositionDetail item, final int position) {

        CarViewHolder.getPlateNum(holder).setText(item.getPlatenumber());

        final String displacement = item.getVersionname();
        final String department = item.getDepartment();
        final String location = item.getDescription();
        final String updateDate = item.getLocationtime();
        // Empty or null text falls back to a placeholder: the model-not-set string here, and the
        // common "no" string for the fields below.
        if (TextUtils.isEmpty(displacement)) {
            CarViewHolder.getCarMode(holder).setText(context.getString(R.string.admin_model_not_set));
        } else {
            CarViewHolder.getCarMode(holder).setText(displacement);
        }
        if (TextUtils.isEmpty(department)) {
            CarViewHolder.getDepartment(holder).setText(R.string.common_no);
        } else {
            CarViewHolder.getDepartment(holder).setText(department);
        }
        if (TextUtils.isEmpty(location)) {
            CarViewHolder.getLocation(holder).setText(R.string.common_no);
        } else {
            CarViewHolder.getLocation(holder).setText(location);
        }
        if (TextUtils.isEmpty(updateDate)) {
            CarViewHolder.getUpdateDate(holder).setText(R.string.common_no);
        } else {
            CarViewHolder.getUpdateDate(holder).setText(updateDate);
        }

        final int malfunctionCount = item.getFaultcount();
        // The warning icon shows only when the fault count is not zero.
        if (malfunctionCount == 0) {
            CarViewHolder.getHealthRemindIcon(holder).setVisibility(View.GONE);
        } else {
            CarViewHolder.getHealthRemindIcon(holder).setVisibility(View.VISIBLE);
        }

        // Derives the vehicle's types from belongtype. With several entries, any entry can set
        // either flag, so a vehicle holding both the public and care types gets both flags. With
        // one entry, that entry is compared directly. The array must hold at least one entry
        // because the single-entry branch reads index 0.
        boolean isPublicVehicle = false;
        boolean isCareVehicle = false;
        if (item.getBelongtype().length > 1) {
            for (int belongType : item.getBelongtype()) {
                if (VehicleSourceType.PUBLIC_VEHICLE.getType() == belongType) {
                    isPublicVehicle = true;
                }
                if (VehicleSourceType.CARE_VEHICLE.getType() == belongType) {
                    isCareVehicle = true;
                }
            }
        } else {
            isPublicVehicle = VehicleSourceType.PUBLIC_VEHICLE.getType() == item.getBelongtype()[0];
            isCareVehicle = VehicleSourceType.CARE_VEHICLE.getType() == item.getBelongtype()[0];
        }

        // Public vehicles: the history, health and edit actions are hidden while isPublicused is
        // true, and the enterprise switch and its two labels are hidden.
        if (isPublicVehicle) {

            CarViewHolder.getDriveHistoryButton(holder).setVisibility(item.isPublicused() ? View.GONE : View.VISIBLE);
            CarViewHolder.getDriveHealthButton(holder).setVisibility(item.isPublicused() ? View.GONE : View.VISIBLE);
            CarViewHolder.getEditIcon(holder).setVisibility(item.isPublicused() ? View.GONE : View.VISIBLE);

            CarViewHolder.getPrivateEnterpriseLabel(holder).setVisibility(View.GONE);
            CarViewHolder.getPrivateEnterpriseDescribe(holder).setVisibility(View.GONE);
            CarViewHolder.getEnterpriseShowSwitch(holder).setVisibility(View.GONE);
            CarViewHolder.getVehicleType(holder).setText(R.string.admin_public_vehicle);
            CarViewHolder.getVehicleType(holder).setVisibility(View.VISIBLE);
            // vehicleAuth shows only for a public vehicle that is also a care vehicle.
            CarViewHolder.getVehicleAuth(holder).setVisibility(isCareVehicle ? View.VISIBLE : View.GONE);
            if (isCareVehicle) {
                // For a public care vehicle, the type label stays visible only when the session
                // reports hasAnyRoleUpToThree; otherwise it is hidden and only vehicleAuth
                // remains.
                if (SessionManager.getInstance().hasAnyRoleUpToThree()) {
                    CarViewHolder.getVehicleType(holder).setText(R.string.admin_public_vehicle);
                    CarViewHolder.getVehicleType(holder).setVisibility(View.VISIBLE);
                } else {
                    CarViewHolder.getVehicleType(holder).setVisibility(View.GONE);
                }
            }
        } else {
            // Non-public vehicles: department is overwritten with the "no" string even if a value
            // was set above, and all action buttons and the enterprise switch are shown.
            CarViewHolder.getDepartment(holder).setText(R.string.common_no);
            CarViewHolder.getEditIcon(holder).setVisibility(View.VISIBLE);
            CarViewHolder.getDriveHistoryButton(holder).setVisibility(View.VISIBLE);
            CarViewHolder.getDriveHealthButton(holder).setVisibility(View.VISIBLE);

            CarViewHolder.getPrivateEnterpriseLabel(holder).setVisibility(View.VISIBLE);
            CarViewHolder.getPrivateEnterpriseDescribe(holder).setVisibility(View.VISIBLE);
            CarViewHolder.getEnterpriseShowSwitch(holder).setVisibility(View.VISIBLE);
            // The checked state is applied before the new listener is attached, so a listener left
            // over from a recycled row is still installed at this moment. Its isPressed guard
            // keeps such a change from reaching onDriveListener.
            CarViewHolder.getEnterpriseShowSwitch(holder).setSwitchChecked(item.isPublicused());
            CarViewHolder.getEnterpriseShowSwitch(holder).setOnSwitchCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores changes that arrive while the button is not pressed, such as ones
                    // set from code during binding, so only user toggles are reported.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (onDriveListener != null) {
                        onDriveListener.onPublicUsedChanged(item.getVehicleid(), isChecked);
                        // The vehicle is marked as loading only when a listener received the
                        // change; updateVehicleState later replaces this flag with the final
                        // state.
                        checkedVehicles.put(item.getVehicleid(), true);
                    }
                }
            });
            // A vehicle with no entry defaults to not loading.
            CarViewHolder.getEnterpriseShowSwitch(holder).setLoading(checkedVehicles.containsKey(item.getVehicleid()) ? checkedVehicles.get(item.getVehicleid()) : false);
            // Only the first belongtype entry decides the label here. A type that is neither
            // private nor care leaves vehicleType and vehicleAuth as they were.
            if (VehicleSourceType.PRIVATE_VEHICLE.getType() == item.getBelongtype()[0]) {
                CarViewHolder.getVehicleType(holder).setText(R.string.admin_personal_vehicle);
                CarViewHolder.getVehicleType(holder).setVisibility(View.VISIBLE);
                CarViewHolder.getVehicleAuth(holder).setVisibility(View.GONE);
            } else if (VehicleSourceType.CARE_VEHICLE.getType() == item.getBelongtype()[0]) {
                CarViewHolder.getVehicleAuth(holder).setVisibility(View.VISIBLE);
                CarViewHolder.getVehicleType(holder).setVisibility(View.GONE);
            }
        }

        // The employee-use label's text and visibility both follow isPublicused, for public and
        // non-public rows alike.
        CarViewHolder.getPublicUsedLabel(holder).setText(item.isPublicused() ? context.getString(R.string.admin_employee_vehicle) : "");
        CarViewHolder.getPublicUsedLabel(holder).setVisibility(item.isPublicused() ? View.VISIBLE : View.GONE);
        // Any status other than RUN shows the not-running text and background.
        if (item.getStatus() == VehicleStatus.RUN.getStatus()) {
            CarViewHolder.getRunStatus(holder).setText(context.getString(R.string.admin_run_text));
            CarViewHolder.getRunStatus(holder).setBackgroundResource(R.drawable.vehicle_run_type_bg);
        } else {
            CarViewHolder.getRunStatus(holder).setText(context.getString(R.string.admin_not_run_text));
            CarViewHolder.getRunStatus(holder).setBackgroundResource(R.drawable.vehicle_no_run_type_bg);
        }

        // The brand code is the first two characters of vid, or fewer if vid is shorter: "AB1234"
        // gives "AB", "A" gives "A", and an empty or null vid gives an empty code. The provider's
        // bytes go to Glide, which uses the empty logo as both placeholder and error image and
        // crops the result to a circle.
        if (brandSeriesModelProvider != null) {
            String vid = item.getVid();
            String brandCode = "";
            if (!TextUtils.isEmpty(vid)) {
                brandCode = vid.substring(0, Math.min(2, vid.length()));
            }
            byte[] data = brandSeriesModelProvider.readBrandSeriesData(context, brandCode);
            GlideRequest<Drawable> request = ImageLoader.with(context).load(data);
            request.placeholder(R.drawable.usecar_icon_logo_empty);
            request.error(R.drawable.usecar_icon_logo_empty);
            request.circleCrop();
            request.into(CarViewHolder.getCircleIcon(holder));
        }

        // Listeners are set again on each bind so they capture this row's item rather than the
        // item a recycled holder last showed.
        CarViewHolder.getDriveHistoryButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDriveListener != null) {
                    onDriveListener.onDriveHistoryClick(item);
                }
            }
        });
        CarViewHolder.getNowDriveButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDriveListener != null) {
                    onDriveListener.onNowDriveClick(item);
                }
            }
        });
        CarViewHolder.getEditIcon(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDriveListener != null) {
                    onDriveListener.onEditClick(item);
                }
            }
        });
        CarViewHolder.getHealthRemindIcon(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count check keeps the health callback from firing for rows with no faults.
                if (onDriveListener != null && malfunctionCount != 0) {
                    onDriveListener.onHealthRemindClick(item);
                }
            }
        });
        CarViewHolder.getDriveHealthButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDriveListener != null) {
                    onDriveListener.onDriveHealthClick(item);
                }
            }
        });
    }

    /**
     * Receives the outcome of a switch change: isChecked becomes the item's isPublicused value and
     * checked becomes its loading flag. The first item whose vehicle id matches is updated. If
     * none matches, finalI stays -1 and that position is passed to notifyItemChanged.
     */
    public void updateVehicleState(@NonNull String vehicleId, boolean checked, boolean isChecked) {
        int finalI = -1;
        for (int i = 0; i < getItemCount(); i++) {
            PositionDetail positionDetail = getDataList().get(i);
            if (positionDetail.getVehicleid().equals(vehicleId)) {
                positionDetail.setIspublicused(isChecked);
                finalI = i;
                break;
            }
        }
        // Stored even when no row matched, so a later bind of that vehicle picks it up.
        checkedVehicles.put(vehicleId, checked);
        // The non-null payload sends the rebind to the partial onBindViewHolder branch, which
        // refreshes only the switch.
        notifyItemChanged(finalI, 1);
    }

    /**
     * Looks up each row view in item_admin_car_list by id once per holder; the static getters only
     * return those fields.
     */
    public static class CarViewHolder extends RecyclerView.ViewHolder {

        public final ImageView circleIcon;

        public final TextView plateNum;

        public final TextView carMode;

        public final ImageView editIcon;

        public final TextView department;

        public final TextView location;

        public final TextView updateDate;

        public final Button driveHistoryButton;

        public final Button nowDriveButton;

        public final TextView vehicleType;

        public final TextView vehicleAuth;

        public final TextView publicUsedLabel;

        public final ImageView healthRemindIcon;

        public final TextView runStatus;

        public final Button driveHealthButton;

        public final TextView privateEnterpriseLabel;

        public final TextView privateEnterpriseDescribe;

        public final SwitchSettingItemView enterpriseShowSwitch;

        public CarViewHolder(@NonNull View itemView) {
            super(itemView);
            circleIcon = itemView.findViewById(R.id.cir_icon);
            plateNum = itemView.findViewById(R.id.tv_plate_num);
            carMode = itemView.findViewById(R.id.tv_car_mode);
            editIcon = itemView.findViewById(R.id.tv_edit);
            department = itemView.findViewById(R.id.tv_department);
            location = itemView.findViewById(R.id.tv_location);
            updateDate = itemView.findViewById(R.id.tv_update_date);
            driveHistoryButton = itemView.findViewById(R.id.btn_drive_history);
            nowDriveButton = itemView.findViewById(R.id.btn_now_drive);
            vehicleType = itemView.findViewById(R.id.tv_vehicle_type);
            vehicleAuth = itemView.findViewById(R.id.tv_vehicle_auth);
            publicUsedLabel = itemView.findViewById(R.id.tv_is_publicused);
            healthRemindIcon = itemView.findViewById(R.id.iv_vehicle_health_remind);
            runStatus = itemView.findViewById(R.id.tv_vehicle_run_status);
            driveHealthButton = itemView.findViewById(R.id.btn_drive_health);
            privateEnterpriseLabel = itemView.findViewById(R.id.tv_private_enterprise_show_label);
            privateEnterpriseDescribe = itemView.findViewById(R.id.txt_private_enterprise_describe);
            enterpriseShowSwitch = itemView.findViewById(R.id.switch_enterprise_show);
        }

        public static SwitchSettingItemView getEnterpriseShowSwitch(CarViewHolder holder) {
            return holder.enterpriseShowSwitch;
        }

        public static TextView getPlateNum(CarViewHolder holder) {
            return holder.plateNum;
        }

        public static TextView getPrivateEnterpriseLabel(CarViewHolder holder) {
            return holder.privateEnterpriseLabel;
        }

        public static TextView getPrivateEnterpriseDescribe(CarViewHolder holder) {
            return holder.privateEnterpriseDescribe;
        }

        public static TextView getVehicleType(CarViewHolder holder) {
            return holder.vehicleType;
        }

        public static TextView getVehicleAuth(CarViewHolder holder) {
            return holder.vehicleAuth;
        }

        public static TextView getPublicUsedLabel(CarViewHolder holder) {
            return holder.publicUsedLabel;
        }

        public static TextView getRunStatus(CarViewHolder holder) {
            return holder.runStatus;
        }

        public static ImageView getCircleIcon(CarViewHolder holder) {
            return holder.circleIcon;
        }

        public static Button getNowDriveButton(CarViewHolder holder) {
            return holder.nowDriveButton;
        }

        public static TextView getCarMode(CarViewHolder holder) {
            return holder.carMode;
        }

        public static TextView getDepartment(CarViewHolder holder) {
            return holder.department;
        }

        public static TextView getLocation(CarViewHolder holder) {
            return holder.location;
        }

        public static TextView getUpdateDate(CarViewHolder holder) {
            return holder.updateDate;
        }

        public static ImageView getHealthRemindIcon(CarViewHolder holder) {
            return holder.healthRemindIcon;
        }

        public static Button getDriveHistoryButton(CarViewHolder holder) {
            return holder.driveHistoryButton;
        }

        public static Button getDriveHealthButton(CarViewHolder holder) {
            return holder.driveHealthButton;
        }

        public static ImageView getEditIcon(CarViewHolder holder) {
            return holder.editIcon;
        }
    }

    /**
     * Row actions forwarded by the adapter; each click callback receives that row's
     * PositionDetail.
     */
    public interface OnDriveListener {
        void onDriveHistoryClick(PositionDetail positionDetail);

        void onNowDriveClick(PositionDetail positionDetail);

        void onEditClick(PositionDetail positionDetail);

        void onHealthRemindClick(PositionDetail positionDetail);

        void onDriveHealthClick(PositionDetail positionDetail);

        /**
         * The first argument is the item's getVehicleid value, not getVid, despite the parameter
         * name.
         */
        void onPublicUsedChanged(String vid, boolean state);
    }
}
