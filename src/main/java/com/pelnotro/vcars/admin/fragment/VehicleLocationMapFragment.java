/*
 * Shows a list of vehicle positions as markers on an AMap map, plus a bottom panel with details of
 * the tapped vehicle. newInstance stores the list and a source type in the arguments, onAttach
 * copies them into fields, and initView sets up the map and panel views. loadData and
 * updatePositions then call drawMarkers, which needs both the map and the panel from initView. A
 * marker tap calls showVehicleInfo, which fills the panel and sets selectedDetail, and a tap on
 * empty map hides it. The panel buttons pass selectedDetail to the host listener.
 */
package com.pelnotro.vcars.admin.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import c.l.a.e.session.SessionManager;
import util.AnimationUtil;
import util.DensityUtil;
import util.ImageLoader;
import util.GlideRequest;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.pelnotro.vcars.admin.R;
import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;
import com.pelnotro.vcars.common.base.BaseFragment;
import com.pelnotro.vcars.common.provider.IFenceProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

import java.util.ArrayList;

/**
 * 地图模式
 *
 */
public class VehicleLocationMapFragment extends BaseFragment implements View.OnClickListener, AMap.OnMarkerClickListener {

    /**
     * Taken once in initMap from the child map fragment and null before that. drawMarkers and the
     * listeners use it without a check.
     */
    public AMap aMap;
    /**
     * Markers now on the map, rebuilt by drawMarkers and read by zoomToMarkers. A vehicle at (0,0)
     * never gets one.
     */
    public ArrayList<Marker> markers = new ArrayList<>();

    /**
     * Vehicles to draw, in list order. Filled from the arguments in onAttach and replaced in
     * updatePositions.
     */
    public ArrayList<PositionDetail> positionDetails = new ArrayList<>();
    public View bottomInfoLayout;
    public ImageView vehicleIcon;
    public TextView plateNumView, carModeView, departmentView, locationView, updateDateView, vehicleTypeView;
    public ImageView healthRemindIcon;
    public Button driveHistoryButton, nowDriveButton, driveHealthButton;
    public TextView runStatusView;
    public View noDataLayout;
    public TextView bindDeviceView;

    /**
     * Vehicle shown in the bottom panel. It is set when the panel is shown and cleared when it
     * hides, and the vehicle buttons ignore taps while it is null.
     */
    public PositionDetail selectedDetail;
    public CheckBox trafficCheckBox;

    /**
     * From the VehicleSourceType argument, 0 if that key is absent. showVehicleInfo compares it
     * with 0 when deciding whether a care vehicle keeps its bind option.
     */
    public int vehicleSourceType;
    /**
     * The host, set in onAttach only when the context implements the interface and cleared in
     * onDetach, so each use checks it for null.
     */
    public VehicleActionListener listener;
    /**
     * Filled by the generated injector under these paths. showVehicleInfo skips the brand logo
     * when vehicleProvider is null.
     */
    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;
    @Autowired(name = "/fence/main")
    public IFenceProvider fenceProvider;

    /**
     * onClick sends drive history to onItemClick, now-drive to onItemLocate, drive-health to
     * onItemNavigate, the health icon to onItemCall and the no-data-source layout to onItemDelete.
     */
    public interface VehicleActionListener {
        void onItemClick(PositionDetail vehicleInfo);
        void onItemCall(PositionDetail vehicleInfo);
        void onItemNavigate(PositionDetail vehicleInfo);
        void onItemLocate(PositionDetail vehicleInfo);
        void onItemDelete(PositionDetail vehicleInfo);
        /**
         * The only callback that carries no vehicle; it is sent by the refresh button.
         */
        void onRefresh();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_admin_car_map;
    }

    /**
     * 标注显示在地图上
     */
    public void drawMarkers() {
        // Clearing the map and the list first makes each redraw replace the old markers instead of
        // stacking new ones on them.
        aMap.clear();
        markers.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < positionDetails.size(); i++) {
            PositionDetail item = positionDetails.get(i);
            // If the panel is open for a vehicle that is still in the list, it is refilled from
            // the fresh item so its fields follow the new data. This happens even for a vehicle at
            // (0,0) that gets no marker.
            if (selectedDetail != null && selectedDetail.getVehicleid().equals(item.getVehicleid())
                    && bottomInfoLayout.getVisibility() == View.VISIBLE) {
                showVehicleInfo(true, item);
            }

            // (0,0) stands for no position, so such a vehicle is left off the map and out of the
            // camera bounds.
            if (isZeroLocation(item.getLat(), item.getLon())) {
                continue;
            }

            // The icon is a bitmap of the view from createMarkerView, showing the plate number and
            // a status image.
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(createMarkerView(item))).draggable(false);
            markerOptions.position(new LatLng(item.getLat(), item.getLon()));

            Marker marker = aMap.addMarker(markerOptions);
            // The PositionDetail is kept on the marker so onMarkerClick can hand it to
            // showVehicleInfo.
            marker.setObject(item);
            markers.add(marker);
            builder.include(new LatLng(item.getLat(), item.getLon()));
        }

        // The camera moves only when at least one marker was drawn, so the builder always holds a
        // point. The padding is 100 dp in pixels, and an all-(0,0) list leaves the camera where it
        // was.
        if (!markers.isEmpty()) {
            LatLngBounds bounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, DensityUtil.dp2px(100.0F)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement VehicleActionListener gets no callbacks; the buttons then
        // do nothing.
        if(context instanceof VehicleActionListener) {
             listener = (VehicleActionListener) context;
        }

        // Without arguments, the list and vehicleSourceType keep whatever they held before.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        // Clearing before copying stops a second attach from duplicating the vehicles.
        positionDetails.clear();
        ArrayList<PositionDetail> arrayList = arguments.getParcelableArrayList("PositionDetailList");
        if (arrayList != null) {
            positionDetails.addAll(arrayList);
        }

        vehicleSourceType = arguments.getInt("VehicleSourceType");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_drive_history) {
            // Each vehicle action needs both a host listener and a selected vehicle; otherwise the
            // tap is dropped.
            if(listener != null && selectedDetail != null) {
                listener.onItemClick(selectedDetail);
            }
        } else if(id == R.id.btn_now_drive) {
            if(listener != null && selectedDetail != null) {
                listener.onItemLocate(selectedDetail);
            }
        } else if(id == R.id.btn_drive_health) {
            if(listener != null && selectedDetail != null) {
                listener.onItemNavigate(selectedDetail);
            }
        } else if(id == R.id.iv_vehicle_health_remind) {
            if(listener != null && selectedDetail != null) {
                // Only a vehicle with at least one fault is reported. The icon is hidden anyway
                // when the count is 0.
                if(selectedDetail.getFaultcount() > 0) {
                    listener.onItemCall(selectedDetail);
                }
            }
        } else if(id == R.id.btn_all_show) {
            // Refits the camera to the current markers without redrawing them.
            zoomToMarkers();
        } else if(id == R.id.btn_refresh) {
            if(listener != null) {
                listener.onRefresh();
            }
        } else if(id == R.id.btn_electronicfence) {
            // The fence manager opens only for admin or manager sessions or ones passing
            // hasRoleThree. Other users' taps do nothing.
            if(SessionManager.getInstance().isAdminOrManager() || SessionManager.getInstance().hasRoleThree()) {
                fenceProvider.openFenceManager(activity);
            }
        } else if(id == R.id.layout_no_data_sources_device) {
            if(listener != null) {
                // Unlike the buttons above, this forwards selectedDetail without checking it for
                // null.
                listener.onItemDelete(selectedDetail);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops later clicks from calling into a detached host.
        listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initView(View view) {

        // Runs before the listeners below because the traffic box and drawMarkers both use aMap.
        initMap();
        // The layout is AdminCarMapFragment's too: its map view lies over this one's map, and its
        // counts bar, the panel's edit pencil and its enterprise-visible label, text and switch are
        // filled there only.
        view.findViewById(R.id.ampview).setVisibility(View.GONE);
        view.findViewById(R.id.fleet_counts).setVisibility(View.GONE);
        view.findViewById(R.id.tv_edit).setVisibility(View.GONE);
        view.findViewById(R.id.tv_private_enterprise_show_label).setVisibility(View.GONE);
        view.findViewById(R.id.txt_private_enterprise_describe).setVisibility(View.GONE);
        view.findViewById(R.id.switch_enterprise_show).setVisibility(View.GONE);
        bottomInfoLayout = view.findViewById(R.id.layout_bottom_vehicle_info);
        vehicleIcon = (ImageView) view.findViewById(R.id.cir_icon);
        plateNumView = (TextView) view.findViewById(R.id.tv_plate_num);
        carModeView = (TextView) view.findViewById(R.id.tv_car_mode);
        departmentView = (TextView) view.findViewById(R.id.tv_department);
        locationView = (TextView) view.findViewById(R.id.tv_location);
        updateDateView = (TextView) view.findViewById(R.id.tv_update_date);
        driveHistoryButton = (Button) view.findViewById(R.id.btn_drive_history);
        nowDriveButton = (Button) view.findViewById(R.id.btn_now_drive);
        vehicleTypeView = (TextView) view.findViewById(R.id.tv_vehicle_type);
        healthRemindIcon = (ImageView) view.findViewById(R.id.iv_vehicle_health_remind);
        runStatusView = (TextView) view.findViewById(R.id.tv_vehicle_run_status);
        driveHealthButton = (Button) view.findViewById(R.id.btn_drive_health);
        noDataLayout = view.findViewById(R.id.layout_no_data_sources_device);
        bindDeviceView = (TextView) view.findViewById(R.id.txt_binding_device);

        // All of these go to this fragment's onClick, which tells them apart by view id.
        driveHistoryButton.setOnClickListener(this);
        nowDriveButton.setOnClickListener(this);
        healthRemindIcon.setOnClickListener(this);
        driveHealthButton.setOnClickListener(this);
        noDataLayout.setOnClickListener(this);
        view.findViewById(R.id.btn_all_show).setOnClickListener(this);
        view.findViewById(R.id.btn_refresh).setOnClickListener(this);

        //拦截底部信息区触摸，不穿透到地图
        bottomInfoLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes each touch that reaches the panel itself, so drags there
                // do not pan the map. Child buttons still take their clicks first.
                return true;
            }
        });

        trafficCheckBox = (CheckBox) view.findViewById(R.id.checkbox_traffic);
        trafficCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turns the AMap traffic layer on or off to match the box.
                aMap.setTrafficEnabled(isChecked);
            }
        });
    }

    @Override
    public void loadData() {
        // Draws whatever onAttach or updatePositions left in positionDetails.
        drawMarkers();
    }

    public final boolean isZeroLocation(double lat, double lng) {
        // True only when both values are exactly 0.0, e.g. (0, 0) gives true and (0, 116.4) gives
        // false.
        return lat == 0 && lng == 0 || (lat == 0 && lng == 0);
    }

    public final View createMarkerView(PositionDetail position) {

        // Inflated with no parent because the view is only turned into a marker bitmap and never
        // attached. Each vehicle gets a fresh view.
        View infoWindow = LayoutInflater.from(activity).inflate(R.layout.infowindow_admin_marker, null);
        TextView plateNumView = (TextView) infoWindow.findViewById(R.id.tv_plate_num);
        ImageView overlayImageView = (ImageView) infoWindow.findViewById(R.id.iv_vehicle_mark);
        plateNumView.setText(position.getPlatenumber());

        // Public or private picks the image set, and status 1 or 2 picks the moving or parked
        // image. Any other status keeps the layout's default image.
        if(position.isPublicVehicle()) {
            switch (position.getStatus()) {
                case 1: {
                    //在行驶中
                    overlayImageView.setImageResource(R.drawable.tubecar_map_pic_public_travel);
                } break;
                case 2: {
                    //未行驶
                    overlayImageView.setImageResource(R.drawable.tubecar_map_pic_public_notravel);
                } break;
            }
        } else {
            switch (position.getStatus()) {
                case 1: {
                    //在行驶中
                    overlayImageView.setImageResource(R.drawable.tubecar_map_pic_private_travel);
                } break;
                case 2: {
                    //未行驶
                    overlayImageView.setImageResource(R.drawable.tubecar_map_pic_private_notravel);
                } break;
            }
        }

        return  infoWindow;
    }

    public final void initMap() {

        // The map reference and its two click listeners are set up only once, while the location
        // style below is applied again on every call.
        if (aMap == null) {
            aMap = ((TextureSupportMapFragment)getChildFragmentManager().
                    findFragmentById(R.id.fragment_map)).getMap();
            aMap.setOnMarkerClickListener(this);

            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Tapping empty map hides the panel and clears the selection.
                    showVehicleInfo(false, null);
                }
            });
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        //定位间隔2秒
        myLocationStyle.interval(2000);
        //显示我的位置
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // Both built-in map buttons are turned off, while the my-location layer itself is turned
        // on below.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the tap as handled, so the map's default marker handling does not
        // run.
        showVehicleInfo(true, (PositionDetail) marker.getObject());
        return true;
    }

    public final void zoomToMarkers() {
        // The builder always gets at least one point here, since markers only holds non-zero
        // positions from drawMarkers.
        if(aMap != null && markers != null && markers.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for(Marker item : markers) {
                if(isZeroLocation(item.getPosition().latitude, item.getPosition().longitude)) {
                    continue;
                }
                builder.include(item.getPosition());
            }
            LatLngBounds bounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, DensityUtil.dp2px(100.0F)));
        }
    }

    /**
     * The list and type go into the arguments, where onAttach reads them when the fragment is
     * attached or re-created.
     */
    public static VehicleLocationMapFragment newInstance(ArrayList<PositionDetail> positionDetails, int vehicleType) {

        VehicleLocationMapFragment fragment = new VehicleLocationMapFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("PositionDetailList", positionDetails);
        args.putInt("VehicleSourceType", vehicleType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also updates the arguments, so a re-created fragment reloads the new list rather than the
     * first one.
     */
    public void updatePositions(ArrayList<PositionDetail> newPositionDetails) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putParcelableArrayList("PositionDetailList", newPositionDetails);
        }

        positionDetails.clear();
        // A null list leaves positionDetails empty, and the redraw then clears the map.
        if (newPositionDetails != null) {
            positionDetails.addAll(newPositionDetails);
        }
        // The redraw also refreshes the panel if its vehicle is still in the list.
        drawMarkers();
    }

    public void showVehicleInfo(boolean show, PositionDetail vehicleInfo) {
        if(show && vehicleInfo != null) {

            // The slide-in plays only when the panel opens with no vehicle selected or for a
            // different one. Picking the same vehicle again only refreshes its fields.
            if(selectedDetail == null || !vehicleInfo.getVehicleid().equals(selectedDetail.getVehicleid())) {
                bottomInfoLayout.setAnimation(AnimationUtil.showAnimation());
                bottomInfoLayout.setVisibility(View.VISIBLE);
            }

            selectedDetail = vehicleInfo;
            plateNumView.setText(vehicleInfo.getPlatenumber());
            plateNumView.setText(selectedDetail.getPlatenumber());
            // Null or empty values fall back to the "model not set" string or the common "none"
            // string.
            carModeView.setText(TextUtils.isEmpty(selectedDetail.getVersionname())
                    ? context.getString(R.string.admin_model_not_set) : selectedDetail.getVersionname());
            departmentView.setText(TextUtils.isEmpty(selectedDetail.getDepartment())
                    ? context.getString(R.string.common_no) : selectedDetail.getDepartment());
            locationView.setText(TextUtils.isEmpty(selectedDetail.getDescription())
                    ? context.getString(R.string.common_no) : selectedDetail.getDescription());
            updateDateView.setText(TextUtils.isEmpty(selectedDetail.getLocationtime()) ? context.getString(R.string.common_no) : selectedDetail.getLocationtime());

            //是否绑定数据源
            noDataLayout.setVisibility(selectedDetail.isHavedevice() ? View.GONE : View.VISIBLE);
            // The bind option is reset to shown and clickable each time. Only a care vehicle
            // (source type 2) without a device can turn it off below.
            bindDeviceView.setVisibility(View.VISIBLE);
            noDataLayout.setClickable(true);

            // A fault count of 0 hides the reminder icon, and any other count shows it.
            healthRemindIcon.setVisibility(selectedDetail.getFaultcount() == 0 ? View.GONE : View.VISIBLE);

            // Type 0 hides the tag, and 1 or 2 show the personal or care tag. Any other value
            // leaves the tag as the last vehicle set it.
            switch (selectedDetail.getSourcetype()) {
                case 0: {
                    vehicleTypeView.setVisibility(View.GONE);
                } break;
                case 1: {
                    vehicleTypeView.setText(R.string.admin_personal_vehicle);
                    vehicleTypeView.setVisibility(View.VISIBLE);
                    vehicleTypeView.setBackgroundResource(R.drawable.personal_vehicle_type_bg);
                } break;
                case 2: {
                    vehicleTypeView.setText(R.string.admin_care_vehicle);
                    vehicleTypeView.setVisibility(View.VISIBLE);
                    vehicleTypeView.setBackgroundResource(R.drawable.care_vehicle_type_bg);

                    if(!selectedDetail.isHavedevice()) {
                        // Example: with vehicleSourceType 0, belongtype {2, 0} keeps the bind
                        // option, while {2}, {2, 3}, or any belongtype under a non-zero
                        // vehicleSourceType hides its text and makes the layout unclickable.
                        if(vehicleSourceType == 0 && selectedDetail.getBelongtype().length > 1) {
                            //车辆有多个归属类型时，含归属类型0则保留绑定数据源的按钮
                            int[] belongTypes = selectedDetail.getBelongtype();
                            boolean haveSelf = false;
                            for(int t : belongTypes) {
                                if(t == 0) {
                                    haveSelf = true;
                                    break;
                                }
                            }
                            if(haveSelf) {
                                //显示
                            } else {
                                bindDeviceView.setVisibility(View.GONE);
                                noDataLayout.setClickable(false);
                            }
                        } else {
                            bindDeviceView.setVisibility(View.GONE);
                            noDataLayout.setClickable(false);
                        }
                    }
                } break;
            }

            // Status 1 or 2 sets running or not running. Any other status leaves the previous
            // vehicle's text and background.
            switch (selectedDetail.getStatus()) {
                case 1: {
                    //行驶中
                    runStatusView.setText(context.getString(R.string.admin_run_text));
                    runStatusView.setBackgroundResource(R.drawable.vehicle_run_type_bg);
                } break;
                case 2: {
                    //未行驶
                    runStatusView.setText(context.getString(R.string.admin_not_run_text));
                    runStatusView.setBackgroundResource(R.drawable.vehicle_no_run_type_bg);
                } break;
            }

            if(vehicleProvider != null) {
                // The brand code is the first two characters of vid, or all of it if shorter:
                // "ABCDE" gives "AB" and "A" gives "A". A null or empty vid gives "".
                String brandCode = null;
                String vid = selectedDetail.getVid();
                if(!TextUtils.isEmpty(vid)) {
                    brandCode = vid.substring(0, Math.min(2, vid.length()));
                } else {
                    brandCode = "";
                }
                // The provider returns logo bytes for that code. Glide shows the empty-logo
                // drawable while loading and if the load fails, cropped to fill vehicleIcon.
                byte[] logoData = vehicleProvider.readBrandSeriesData(context, brandCode);
                GlideRequest<Drawable> request = ImageLoader.with(context).load(logoData);
                request.placeholder(R.drawable.usecar_icon_logo_empty);
                request.error(R.drawable.usecar_icon_logo_empty);
                request.centerCrop();
                request.into(vehicleIcon);
            }
        } else {
            // Clearing the selection makes the next vehicle animate in, and the vehicle buttons
            // ignore taps until then.
            selectedDetail = null;

            bottomInfoLayout.setAnimation(AnimationUtil.hideAnimation());
            bottomInfoLayout.setVisibility(View.GONE);
        }
    }
}
