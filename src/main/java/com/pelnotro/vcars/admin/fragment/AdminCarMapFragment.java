/*
 * Shows every vehicle the presenter loads as a marker on an AMap map, with a bottom panel for the
 * tapped vehicle and counters for running and total public and private cars. The presenter answers
 * through the PositionContract callbacks: showPositions hands the list to addMarkers, which
 * rebuilds the markers and stores each PositionDetail in its marker, and onMarkerClick reads it
 * back into showVehicleInfo, which keeps it as selectedDetail. Panel buttons pass selectedDetail
 * to the injected providers, several after putting it into VehicleManager. onCreateView must give
 * the map view its onCreate call before initMap and initView, and the lifecycle overrides forward
 * to mapView.
 */
package com.pelnotro.vcars.admin.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.PositionContract;
import app.position.presenter.PositionPresenter;
import app.remote.CurrentPositionRemote;
import c.l.a.e.session.SessionManager;
import c.l.a.e.session.VehicleManager;
import util.AnimationUtil;
import util.DateFormatter;
import util.DensityUtil;
import util.ImageLoader;
import util.GlideRequest;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.pelnotro.vcars.admin.R;
import com.pelnotro.vcars.admin.activity.MalfunctionListActivity;
import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.VehicleSourceType;
import com.pelnotro.vcars.api.enums.VehicleStatus;
import com.pelnotro.vcars.common.base.BaseMvpFragment;
import com.pelnotro.vcars.common.provider.IRallaNexProvider;
import com.pelnotro.vcars.common.provider.IFenceProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IRealTimeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.SwitchSettingItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理员公车地图页。
 */
public class AdminCarMapFragment extends BaseMvpFragment<
        CurrentPositionRemote,
        PositionContract,
        PositionPresenter>
        implements PositionContract, View.OnClickListener,
        AMap.OnMarkerClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Stays true until the first showPositions or showFailure call, and onResume does not reload
     * while it is true.
     */
    public boolean initialLoad = true;
    /**
     * Refreshed from the fragment arguments on each onResume, and a true value stops onResume from
     * reloading positions.
     */
    public boolean isHidden;//默认不隐藏

    public ImageView carIcon;//车辆信息区域图标
    public TextView plateNumText;//车牌号
    public TextView carModeText;//车型
    public TextView departmentText;//所属部门
    public TextView locationText;//车辆位置
    public TextView updateDateText;//更新时间
    public ImageView editBtn;//编辑
    public Button driveHistoryBtn;//历史行车
    public Button nowDriveBtn;//当前行车
    public Button driveHealthBtn;//车况检测
    public View bottomInfoLayout;
    public TextView vehicleTypeText;//车辆类型
    public TextView vehicleAuthText;//车辆授权
    public TextView publicRunCountText;//公车行驶数量
    public TextView publicAllCountText;//公车总数量
    public TextView privateRunCountText;//私车行驶数量
    public TextView privateAllCountText;//私车总数量
    public TextView publicUsedText;
    public ImageView healthRemindIcon;//车辆健康提醒
    public TextView runStatusText;//当前行驶状态

    public TextureMapView mapView;
    public AMap map;

    /**
     * Vehicle shown in the bottom panel, or null when the panel is hidden. Only showVehicleInfo
     * sets it, and the button handlers and presenter callbacks compare vehicle ids against it.
     */
    public PositionDetail selectedDetail;
    /**
     * Markers now on the map, in the order added, each holding its PositionDetail as the marker
     * object. initView creates the list and addMarkers clears it together with the map.
     */
    public ArrayList<Marker> markers;
    public TextView privateEnterpriseLabel;//私车企业可见标签
    public TextView privateEnterpriseDescribe;//私车企业可见提示
    public SwitchSettingItemView enterpriseSwitch;
    /**
     * Fault count of the selected vehicle, copied in showVehicleInfo; the health icon opens the
     * fault list only when it is non-zero.
     */
    public int faultCount;
    /**
     * Per vehicle id, the last value passed to setPublicUse. showVehicleInfo feeds it to the
     * switch's loading state when that vehicle is shown again, and an id not in the map gives
     * false.
     */
    public Map<String, Boolean> publicUsedStates = new HashMap<>();
    public ImageView electronicFenceBtn;

    /**
     * Filled through ARouter by the path given in name, and the injector casts the routed object
     * to this field's type.
     */
    @Autowired(name = "/realtime/main")
    public IRealTimeProvider realTimeProvider;

    @Autowired(name = "/trip/main")
    public ITripCarProvider tripProvider;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider;

    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleBrandProvider;

    @Autowired(name = "/rallanex/main")
    public IRallaNexProvider rallaNexProvider;

    @Autowired(name = "/fence/main")
    public IFenceProvider fenceProvider;


    /**
     * No arguments are set here, so onResume finds getArguments null and leaves isHidden at false.
     */
    public static AdminCarMapFragment newInstance() {
        AdminCarMapFragment fragment = new AdminCarMapFragment();
        return fragment;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public PositionPresenter createPresenter() {
        return new PositionPresenter(activity);
    }

    /**
     * Builds the view that becomes the marker bitmap: plate number plus an icon chosen by
     * ownership and run state. Public cars use the public pair of drawables and private or
     * authorised cars the private pair, with RUN status picking the travel image. A vehicle of no
     * listed kind keeps whatever image the layout gives the icon view.
     */
    public final View createMarkerView(PositionDetail detail) {
        View view = LayoutInflater.from(activity).inflate(R.layout.infowindow_admin_marker, null);
        TextView plateNumText = view.findViewById(R.id.tv_plate_num);
        ImageView iconImage = view.findViewById(R.id.iv_vehicle_mark);
        plateNumText.setText(detail.getPlatenumber());
        int carStatus = detail.getStatus();
        if (detail.isPublicVehicle()) {//公车
            if (carStatus == VehicleStatus.RUN.getStatus()) {
                iconImage.setImageResource(R.drawable.tubecar_map_pic_public_travel);
            } else {
                iconImage.setImageResource(R.drawable.tubecar_map_pic_public_notravel);
            }
        } else if (detail.isPrivateVeehicle() || detail.isAuthVeehicle()) {//私车、授权车
            if (carStatus == VehicleStatus.RUN.getStatus()) {
                iconImage.setImageResource(R.drawable.tubecar_map_pic_private_travel);
            } else {
                iconImage.setImageResource(R.drawable.tubecar_map_pic_private_notravel);
            }

        }

        return view;
    }

    /**
     * The presenter answers through the PositionContract callbacks below, showPositions on success
     * and showFailure otherwise.
     */
    @Override
    public void loadData() {
        presenter.loadPositions();
    }

    /**
     * initialLoad is cleared before the null check, so even a null list lets later onResume calls
     * reload.
     */
    @Override
    public void showPositions(List<PositionDetail> positionDetails) {
        initialLoad = false;
        if (positionDetails == null) return;
        addMarkers(positionDetails);
    }

    /**
     * A failed first load also clears initialLoad, so the next onResume can try again.
     */
    @Override
    public void showFailure() {
        initialLoad = false;
    }


    /**
     * Records a pending enterprise-visibility change for vid. The switch's loading state is
     * touched only when vid is the vehicle in the panel, and the map entry lets showVehicleInfo
     * restore it if the vehicle is reopened. vid must not be null, since equals is called on it.
     */
    @Override
    public void setPublicUse(String vid, boolean isPublic) {
        if (selectedDetail != null && vid.equals(selectedDetail.getVehicleid()))
            enterpriseSwitch.setLoading(isPublic);
        publicUsedStates.put(vid, isPublic);
    }

    /**
     * Applies a confirmed change: sets the switch if vid is the selected vehicle, writes isPublic
     * into the PositionDetail of every marker with that id, then moves the public total by one.
     * For example a shown total of 5 becomes 6 when isPublic is true and 4 when it is false. The
     * total's text must parse as an integer, which holds when it was last written by showCounts or
     * by this method.
     */
    @Override
    public void confirmPublicUse(String vid, boolean isPublic) {
        if (selectedDetail != null && vid.equals(selectedDetail.getVehicleid()))
            enterpriseSwitch.setSwitchChecked(isPublic);
        if (markers != null) {
            for (Marker marker : markers) {
                if (marker == null) continue;
                PositionDetail item = (PositionDetail) marker.getObject();
                if (vid.equals(item.getVehicleid())) {
                    item.setIspublicused(isPublic);
                    marker.setObject(item);
                }
            }
        }
        //修改总数
        publicAllCountText.setText(String.valueOf(Integer.valueOf(publicAllCountText.getText().toString()) + (isPublic ? 1 : -1)));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_admin_car_map;
    }

    /**
     * Called from onCreateView with the inflated root. It also creates the markers list, so
     * addMarkers and showAllMarkers depend on it having run.
     */
    @Override
    public void initView(View rootView) {
        carIcon = rootView.findViewById(R.id.cir_icon);
        plateNumText = rootView.findViewById(R.id.tv_plate_num);
        carModeText = rootView.findViewById(R.id.tv_car_mode);
        editBtn = rootView.findViewById(R.id.tv_edit);
        departmentText = rootView.findViewById(R.id.tv_department);
        locationText = rootView.findViewById(R.id.tv_location);
        updateDateText = rootView.findViewById(R.id.tv_update_date);
        driveHistoryBtn = rootView.findViewById(R.id.btn_drive_history);
        nowDriveBtn = rootView.findViewById(R.id.btn_now_drive);
        bottomInfoLayout = rootView.findViewById(R.id.layout_bottom_vehicle_info);
        vehicleTypeText = rootView.findViewById(R.id.tv_vehicle_type);
        vehicleAuthText = rootView.findViewById(R.id.tv_vehicle_auth);
        publicUsedText = rootView.findViewById(R.id.tv_is_publicused);
        healthRemindIcon = rootView.findViewById(R.id.iv_vehicle_health_remind);
        runStatusText = rootView.findViewById(R.id.tv_vehicle_run_status);
        driveHealthBtn = rootView.findViewById(R.id.btn_drive_health);
        privateEnterpriseLabel = rootView.findViewById(R.id.tv_private_enterprise_show_label);
        privateEnterpriseDescribe = rootView.findViewById(R.id.txt_private_enterprise_describe);
        enterpriseSwitch = rootView.findViewById(R.id.switch_enterprise_show);
        editBtn.setOnClickListener(this);
        driveHistoryBtn.setOnClickListener(this);
        nowDriveBtn.setOnClickListener(this);
        healthRemindIcon.setOnClickListener(this);
        driveHealthBtn.setOnClickListener(this);
        // The fence button's visibility uses the same role test that onClick checks again before
        // opening the fence manager.
        electronicFenceBtn = rootView.findViewById(R.id.btn_electronicfence);
        electronicFenceBtn.setOnClickListener(this);
        //针对企管和管理员来判断是否显示电子围栏，有roleThree权限的也会显示
        if (SessionManager.getInstance().isAdminOrManager() || SessionManager.getInstance().hasRoleThree()) {
            electronicFenceBtn.setVisibility(View.VISIBLE);
        } else {
            electronicFenceBtn.setVisibility(View.GONE);
        }

        rootView.findViewById(R.id.btn_all_show).setOnClickListener(this);
        rootView.findViewById(R.id.btn_refresh).setOnClickListener(this);
        // onCheckedChanged handles the switch and ignores changes that were not made by a press.
        enterpriseSwitch.setOnSwitchCheckedChangeListener(this);

        // Returning true consumes every touch on the panel, so those touches are not dispatched to
        // views behind it.
        bottomInfoLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        publicRunCountText = rootView.findViewById(R.id.tv_public_run_count);
        publicAllCountText = rootView.findViewById(R.id.tv_public_all_count);
        privateRunCountText = rootView.findViewById(R.id.tv_private_run_count);
        privateAllCountText = rootView.findViewById(R.id.tv_private_all_count);
        markers = new ArrayList<>();
    }


    /**
     * TextureMapView needs the host's lifecycle events, so destroy, pause, resume and state saving
     * are each forwarded to mapView after the base call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Reloads each time the fragment is shown again through show/hide, whatever initialLoad holds.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.loadPositions();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Reloads on resume only after the first load has answered and when the hidden flag is false.
     * Without arguments isHidden keeps its last value.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        Bundle arguments = getArguments();
        if (arguments != null) {

            isHidden = arguments.getBoolean("main_admin_car_gragment_is_hiden");
        }

        if (!initialLoad && !isHidden) {
            presenter.loadPositions();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mapView.onSaveInstanceState(bundle);
    }

    /**
     * The base class inflates the content layout. mapView.onCreate must receive savedInstanceState
     * before initMap asks it for the map, and initView then finds the panel views in the same
     * root.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //获取地图控件引用
        mapView = (TextureMapView) view.findViewById(R.id.ampview);
        mapView.onCreate(savedInstanceState);
        initMap();
        initView(view);

        return view;
    }

    /**
     * The marker object is the PositionDetail set in addMarkers. Returning true marks the click as
     * handled, so AMap skips its own default marker behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        showVehicleInfo(true, (PositionDetail) marker.getObject());
        return true;
    }

    /**
     * True only when both coordinates are exactly 0, e.g. (0, 0) gives true and (0, 116.4) gives
     * false.
     */
    public final boolean isZeroLocation(double lat, double lon) {
        return lat == 0 && lon == 0 || lat == 0 && lon == 0;
    }

    /**
     * Rebuilds the whole map from the list. It removes all overlays and markers, refreshes the
     * open panel if its vehicle is in the list, and adds one marker per vehicle with a non-zero
     * position. It then animates the camera to fit them with 100 dp of padding.
     */
    public void addMarkers(List<PositionDetail> positionDetails) {

        map.clear();
        markers.clear();
        LatLngBounds.Builder latlngBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < positionDetails.size(); i++) {
            PositionDetail detail = positionDetails.get(i);
            // The panel refresh runs before the zero-location check, so a selected vehicle with no
            // position still gets fresh panel data, though it gets no marker.
            if (selectedDetail != null && selectedDetail.getVehicleid().equals(detail.getVehicleid()) && bottomInfoLayout.getVisibility() == View.VISIBLE)
                showVehicleInfo(true, detail);
            if (isZeroLocation(detail.getLat(), detail.getLon())) continue;
            MarkerOptions options = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(createMarkerView(detail)))
                    .draggable(false);
            options.position(new LatLng(detail.getLat(), detail.getLon()));
            Marker marker = map.addMarker(options);
            marker.setObject(detail);
            markers.add(marker);
            latlngBuilder.include(new LatLng(detail.getLat(), detail.getLon()));
        }
        // Each marker added also added its point to the builder, so an empty list means there are
        // no bounds to fit and the camera is left where it is.
        if (markers.isEmpty()) return;
        LatLngBounds latlngBounds = latlngBuilder.build();
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, DensityUtil.dp2px(100.0F)));
    }

    //初始化AMap对象
    public final void initMap() {
        // The map and its click listeners are set only on the first call, while the location style
        // below is applied on every call.
        if (map == null) {
            map = mapView.getMap();
            map.setOnMarkerClickListener(this);
            // A tap on the map itself hides the panel and clears selectedDetail.
            map.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    showVehicleInfo(false, null);
                }
            });
        }


        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location type is passed as 5 unchanged. The interval is in milliseconds, so location
        // updates come every 2 seconds, and the blue dot is turned on only after the style is set.
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(true);
        map.setMyLocationStyle(myLocationStyle);

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);//隐藏默认定位按钮

        map.setMyLocationEnabled(true);// 启动显示定位蓝点
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        // Changes made without the view being pressed are ignored, so only a user's press can
        // start an update.
        if (!buttonView.isPressed()) return;
        if (selectedDetail != null) {
            // Turning visibility on asks for confirmation first: cancel puts the switch back to
            // unchecked, and confirm marks the vehicle pending and sends the update. Turning it
            // off sends the update at once. The confirm handler reads selectedDetail when the
            // button is pressed, not when the dialog opened.
            if (isChecked) {//设置为企业可见
                CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                builder.setMessage("设为企业可见后，管理员将仅能看到此车辆的位置和实时驾驶信息（其他信息均不可见），请确认是否设置？");
                builder.setCancelText(getString(R.string.cancel));
                builder.setConfirmText(getString(R.string.confirm));
                CommonDialogFragment dialog = builder.build();
                dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        enterpriseSwitch.setSwitchChecked(!isChecked);
                    }

                    @Override
                    public void onConfirmClick(View v) {
                        setPublicUse(selectedDetail.getVehicleid(), true);
                        presenter.updatePublicUse(selectedDetail.getVehicleid(), isChecked);
                    }
                });
                dialog.show(getChildFragmentManager(), "privateToPublicCarConfirmDialog");
            } else {//取消企业可见
                setPublicUse(selectedDetail.getVehicleid(), true);
                presenter.updatePublicUse(selectedDetail.getVehicleid(), isChecked);
            }

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_edit) {
            // Public cars open the detail page and private or authorised cars the web page. Any
            // other kind does nothing.
            if (meProvider != null && selectedDetail != null) {
                if (selectedDetail.isPublicVehicle())
                    meProvider.openMeDetail(activity, selectedDetail.getVehicleid());
                else if (selectedDetail.isPrivateVeehicle() || selectedDetail.isAuthVeehicle()) {
                    meProvider.openMeWebPage(activity, selectedDetail.getVehicleid());
                }
            }

        } else if (id == R.id.btn_drive_history) {
            // Stores the selected vehicle in VehicleManager, then opens the trip range at the
            // current day split into year, month and day. A part that formats to an empty string
            // becomes 0, and any exception in the block is caught and printed.
            try {
                if (selectedDetail != null) {
                    String vehicleid = selectedDetail.getVehicleid();
                    if (tripProvider != null && !TextUtils.isEmpty(vehicleid)) {
                        VehicleInfo vehicleInfo = new VehicleInfo();
                        vehicleInfo.setVehicleid(vehicleid);
                        // The brand id here is the full vid, not the two-character prefix used for
                        // the logo in showVehicleInfo.
                        vehicleInfo.setBrandid(selectedDetail.getVid());
                        VehicleManager.getInstance().setVehicle(vehicleInfo);
                        Date date = new Date();
                        String yearInstance = DateFormatter.format(date, DateFormatter.DateFormat.yyyy);
                        String monthInstance = DateFormatter.format(date, DateFormatter.DateFormat.MM);
                        String dayInstance = DateFormatter.format(date, DateFormatter.DateFormat.dd);
                        int year = !TextUtils.isEmpty(yearInstance) ? Integer.parseInt(yearInstance) : 0;
                        int month = !TextUtils.isEmpty(monthInstance) ? Integer.parseInt(monthInstance) : 0;
                        int day = !TextUtils.isEmpty(dayInstance) ? Integer.parseInt(dayInstance) : 0;
                        tripProvider.openTripCarRange(activity, year, month, day);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.btn_now_drive) {
            //进入实时驾驶
            if (selectedDetail != null) {
                String vehicleid = selectedDetail.getVehicleid();
                // The real-time monitor gets the id and plate number directly as well as through
                // the VehicleManager entry.
                if (realTimeProvider != null && !TextUtils.isEmpty(vehicleid)) {
                    VehicleInfo vehicleInfo = new VehicleInfo();
                    vehicleInfo.setVehicleid(vehicleid);
                    vehicleInfo.setBrandid(selectedDetail.getVid());
                    VehicleManager.getInstance().setVehicle(vehicleInfo);
                    realTimeProvider.openRealTimeMonitor(activity, vehicleid, selectedDetail.getPlatenumber());
                }
            }

        } else if (id == R.id.btn_drive_health) {
            //进入车况检测
            if (rallaNexProvider != null && selectedDetail != null) {
                VehicleInfo vehicleInfo = new VehicleInfo();
                vehicleInfo.setVehicleid(selectedDetail.getVehicleid());
                vehicleInfo.setBrandid(selectedDetail.getVid());
                // openRallaNex gets no vehicle, so it relies on the VehicleManager entry set just
                // above.
                VehicleManager.getInstance().setVehicle(vehicleInfo);
                rallaNexProvider.openRallaNex(activity);
            }
        } else if (id == R.id.iv_vehicle_health_remind) {
            if (faultCount != 0 && selectedDetail != null) {  //故障数不为0时进入故障列表
                MalfunctionListActivity.start(activity, selectedDetail.getVehicleid());
            }

        } else if (id == R.id.btn_all_show) {
            showAllMarkers();

        } else if (id == R.id.btn_refresh) {
            presenter.loadPositions();

        } else if (id == R.id.btn_electronicfence) {//电子围栏
            //管理员、企管或有权限三时才可以进入电子围栏
            if (SessionManager.getInstance().isAdminOrManager() || SessionManager.getInstance().hasRoleThree()) {
                fenceProvider.openFenceManager(activity);
            }
        }
    }

    //调整当前地图缩放级别，使所有标记可见
    public final void showAllMarkers() {
        // Refits the camera to the markers already on the map without reloading, with the same 100
        // dp padding as addMarkers. Zero positions are skipped, though addMarkers never places a
        // marker at one.
        if (map != null && markers != null && markers.size() > 0) {
            LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
            for (Marker marker : markers) {
                if (isZeroLocation(marker.getPosition().latitude, marker.getPosition().longitude))
                    continue;
                latLngBuilder.include(marker.getPosition());
            }
            LatLngBounds latlngBounds = latLngBuilder.build();
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, DensityUtil.dp2px(100.0F)));
        }
    }

    /**
     * Hides the panel and clears selectedDetail when isShow is false or detail is null, and
     * otherwise fills every panel field from detail. The show animation runs only when the panel
     * switches from none or another vehicle, so refreshing the same vehicle updates the text
     * without animating.
     */
    public void showVehicleInfo(boolean isShow, PositionDetail detail) {
        if (!isShow || detail == null) {
            selectedDetail = null;
            bottomInfoLayout.setAnimation(AnimationUtil.hideAnimation());
            bottomInfoLayout.setVisibility(View.GONE);
        } else {
            if (selectedDetail == null || !detail.getVehicleid().equals(selectedDetail.getVehicleid())) {
                bottomInfoLayout.setAnimation(AnimationUtil.showAnimation());
                bottomInfoLayout.setVisibility(View.VISIBLE);
            }
            selectedDetail = detail;
            plateNumText.setText(detail.getPlatenumber());
            String versionname = detail.getVersionname();
            String locationDescription = detail.getDescription();
            String locationTime = detail.getLocationtime();
            String department = detail.getDepartment();
            String vid = detail.getVid();
            int status = detail.getStatus();

            // Each empty text field falls back to the common_no string.
            if (TextUtils.isEmpty(department)) {
                departmentText.setText(R.string.common_no);
            } else {
                departmentText.setText(department);
            }

            if (TextUtils.isEmpty(versionname)) {
                carModeText.setText(R.string.common_no);
            } else {
                carModeText.setText(versionname);
            }

            if (TextUtils.isEmpty(locationDescription)) {
                locationText.setText(R.string.common_no);
            } else {
                locationText.setText(detail.getDescription());

            }
            if (TextUtils.isEmpty(locationTime)) {
                updateDateText.setText(R.string.common_no);
            } else {
                updateDateText.setText(detail.getLocationtime());
            }


            faultCount = detail.getFaultcount();
            // The brand id is the first two characters of vid, so "ABxyz" gives "AB".
            String brandid = TextUtils.isEmpty(vid) ? "" : vid.substring(0, Math.min(2, vid.length()));
            // The bytes read for brandid are loaded with Glide into carIcon, with the empty-logo
            // drawable as both placeholder and error image. Without the provider the icon keeps
            // its previous image.
            if (vehicleBrandProvider != null) {
                byte[] data = vehicleBrandProvider.readBrandSeriesData(activity, brandid);
                GlideRequest<Drawable> request = ImageLoader.with(activity).load(data);
                request.placeholder(R.drawable.usecar_icon_logo_empty);
                request.error(R.drawable.usecar_icon_logo_empty);
                request.centerCrop();
                request.into(carIcon);
            }

            if (faultCount == 0) {//隐藏车辆健康提醒图标
                healthRemindIcon.setVisibility(View.GONE);

            } else {//显示车辆健康提醒图标
                healthRemindIcon.setVisibility(View.VISIBLE);

            }

            // belongtype must have at least one element. With several entries each one is scanned,
            // so an array holding both the public and care types sets both flags. With one entry
            // only index 0 is compared.
            boolean isPublic = false;
            boolean isCare = false;
            if (detail.getBelongtype().length > 1) {
                for (int belongtype : detail.getBelongtype()) {
                    if (VehicleSourceType.PUBLIC_VEHICLE.getType() == belongtype)
                        isPublic = true;
                    if (VehicleSourceType.CARE_VEHICLE.getType() == belongtype)
                        isCare = true;
                }
            } else {
                isPublic = VehicleSourceType.PUBLIC_VEHICLE.getType() == detail.getBelongtype()[0];
                isCare = VehicleSourceType.CARE_VEHICLE.getType() == detail.getBelongtype()[0];
            }
            // Public cars hide history, health and edit while marked publicused, and never show
            // the enterprise switch. For care cars the type label stays visible only for users who
            // have a role up to three.
            if (isPublic) {//公车
                driveHistoryBtn.setVisibility(detail.isPublicused() ? View.GONE : View.VISIBLE);
                driveHealthBtn.setVisibility(detail.isPublicused() ? View.GONE : View.VISIBLE);
                editBtn.setVisibility(detail.isPublicused() ? View.GONE : View.VISIBLE);
                privateEnterpriseLabel.setVisibility(View.GONE);
                privateEnterpriseDescribe.setVisibility(View.GONE);
                enterpriseSwitch.setVisibility(View.GONE);
                vehicleTypeText.setText(R.string.admin_public_vehicle);
                vehicleTypeText.setVisibility(View.VISIBLE);
                vehicleAuthText.setVisibility(isCare ? View.VISIBLE : View.GONE);
                if (isCare) {
                    if (SessionManager.getInstance().hasAnyRoleUpToThree()) {
                        vehicleTypeText.setText(R.string.admin_public_vehicle);
                        vehicleTypeText.setVisibility(View.VISIBLE);
                    } else {
                        vehicleTypeText.setVisibility(View.GONE);
                    }
                }
            } else {//私车、授权车
                // Private and authorised cars always show all three actions and the switch. The
                // switch takes its checked state from detail and its loading state from
                // publicUsedStates. The type label follows only the first belongtype, so a first
                // entry that is neither private nor care leaves both labels as they were.
                departmentText.setText(R.string.common_no);
                editBtn.setVisibility(View.VISIBLE);
                driveHistoryBtn.setVisibility(View.VISIBLE);
                driveHealthBtn.setVisibility(View.VISIBLE);
                privateEnterpriseLabel.setVisibility(View.VISIBLE);
                privateEnterpriseDescribe.setVisibility(View.VISIBLE);
                enterpriseSwitch.setVisibility(View.VISIBLE);
                enterpriseSwitch.setSwitchChecked(detail.isPublicused());
                enterpriseSwitch.setLoading(publicUsedStates.containsKey(detail.getVehicleid()) ?
                        publicUsedStates.get(detail.getVehicleid()) : false);
                if (VehicleSourceType.PRIVATE_VEHICLE.getType() == detail.getBelongtype()[0]) {
                    vehicleTypeText.setText(R.string.admin_personal_vehicle);
                    vehicleTypeText.setVisibility(View.VISIBLE);
                    vehicleAuthText.setVisibility(View.GONE);
                } else if (VehicleSourceType.CARE_VEHICLE.getType() == detail.getBelongtype()[0]) {
                    vehicleAuthText.setVisibility(View.VISIBLE);
                    vehicleTypeText.setVisibility(View.GONE);
                }
            }

            // The employee-vehicle label is set and shown only for publicused vehicles and is
            // emptied and hidden otherwise.
            publicUsedText.setText(detail.isPublicused() ? getString(R.string.admin_employee_vehicle) : "");

            publicUsedText.setVisibility(detail.isPublicused() ? View.VISIBLE : View.GONE);
            // Only the RUN status gets the running text and background, and every other status
            // shows as not running.
            if (status == VehicleStatus.RUN.getStatus()) {
                runStatusText.setText(getString(R.string.admin_run_text));
                runStatusText.setBackgroundResource(R.drawable.vehicle_run_type_bg);
            } else {
                runStatusText.setText(getString(R.string.admin_not_run_text));
                runStatusText.setBackgroundResource(R.drawable.vehicle_no_run_type_bg);
            }

        }
    }

    /**
     * Parameters arrive private-first but the views are filled public-first. confirmPublicUse
     * later adjusts publicAllCountText starting from the number written here.
     */
    @Override
    public void showCounts(int priRun, int priAll, int pubRun, int pubAll) {
        publicRunCountText.setText(String.valueOf(pubRun));
        publicAllCountText.setText(String.valueOf(pubAll));
        privateRunCountText.setText(String.valueOf(priRun));
        privateAllCountText.setText(String.valueOf(priAll));


    }

}
