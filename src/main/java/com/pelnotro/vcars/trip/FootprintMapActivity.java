/*
 * Shows a vehicle's footprint points on an AMap map and lets the user select one to see its plate,
 * place and time in a bottom bar, start navigation to it or open its trip. The type extra picks
 * the mode: 1 or 2 fetch one month's or year's points through requestFootmarks with the tabs
 * hidden, and any other value shows the tab strip and loads tab 0 through loadFootmarks. Non-empty
 * results go to showFootmarksDelayed, which clears the map, adds markers and selects the first,
 * then fits the camera. currentMarker and currentFootmark hold the selection shared by the click
 * handlers, updateMarkerInfo and the navigation buttons.
 */
package com.pelnotro.vcars.trip;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.TripApi;
import app.media.helper.DateUtils;
import app.net.ApiCallback;
import app.trip.model.NaviStarter;
import app.ui.dialog.DateRangeDialog;
import app.ui.dialog.LoadingDialogHelper;
import c.l.a.e.session.VehicleManager;
import util.DensityUtil;
import util.ImageLoader;
import util.GlideRequest;
import util.NetworkUtil;
import util.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.compat.lib.trip.entity.Footmark;
import com.pelnotro.vcars.compat.lib.trip.response.FootmarkResponse;
import com.pelnotro.vcars.trip.view.TabRefreshIndicator;

import java.util.Date;

/**
 * 我的足迹
 */
public class FootprintMapActivity extends BaseNewActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public TextView vehicleNumView;
    public TextView vehicleLocationView;
    public ImageView vehicleLogoView;
    public TextView locationTimeView;
    public TextView pointCountView;
    public LinearLayout bottomLayout;
    public TabRefreshIndicator tabIndicator;
    //地图
    public AMap aMap;

    public Marker currentMarker;//当前的Marker
    /**
     * Replaced by every successful response and by every drawing run, so after a cached tab is
     * redrawn it holds that tab's array.
     */
    public Footmark[] footmarks;
    public Context activityContext;
    public NaviStarter naviStarter;//导航类
    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;
    /**
     * Footmark attached to currentMarker; viewTrip reads its trip id from here.
     */
    public Footmark currentFootmark;

    /**
     * Launch mode and period from the intent; year and month are only used when type is 1 or 2,
     * and month 0 means the whole year.
     */
    public int type,year,month;

    /**
     * Footmark type sent to the API for each tab, indexed by tab position, e.g. tab 1 requests
     * type 2.
     */
    public final int [] footmarkTypes={1,2,3,4};
    /**
     * Last non-empty result per tab position, so returning to a tab redraws without a request; an
     * empty result clears its slot.
     */
    public Footmark[][] footmarkCache=new Footmark[footmarkTypes.length][];
    /**
     * Created on the first selection of tab 3 and reused afterwards.
     */
    public DateRangeDialog dateRangeDialog;
    /**
     * Vehicle id from the vid extra, sent with every footmark request.
     */
    public String vehicleId;
    /**
     * Created while the activity is built on the UI thread, so delayed drawing runs back on that
     * thread.
     */
    public Handler handler=new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_footprint_layout);
        // Missing extras read as 0, and type 0 means tab mode.
        type = getIntent().getIntExtra("type",0);
        year = getIntent().getIntExtra("year",0);
        month = getIntent().getIntExtra("month",0);
        initView();
        initData();
    }

    /**
     * Runs after initView because both loaders check bottomLayout, which initView looks up.
     */
    public final void initData() {
        activityContext=this;
        vehicleId = getIntent().getStringExtra("vid");
        if(type == 2 || type == 1){
            // Month mode shows the year plus 年 and the month plus 月; year mode sends no month
            // extra, so month is 0 and only the year shows.
            subtitleView.setText(year+"年"+(month>0?month+"月":""));
            requestFootmarks();
        }else {
            setTitleText("我的足迹");
            loadFootmarks(0,footmarkTypes[0],null,null);
        }
        subtitleView.setVisibility(View.VISIBLE);
        naviStarter= new NaviStarter(activityContext);
    }

    /**
     * 驾车导航
     */
    public void drivingNav(View view) {
        // Navigates to the selected marker's position; currentMarker is set as soon as any points
        // are drawn.
        naviStarter.requestNavi(1, currentMarker.getOptions().getPosition());
    }

    /**
     * 步行导航
     */
    public void walkNav(View view) {
        naviStarter.requestNavi(2, currentMarker.getOptions().getPosition());
    }
    /**
     * 查看行程
     */
    public void viewTrip(View view) {
        // Uses the session's current vehicle id, not the vid extra, together with the selected
        // footmark's trip id.
        TripTrackMapAnalysisActivity.launchWithVehicleAndTrip(view.getContext(), VehicleManager.getInstance().getVehicleId(),currentFootmark.getRtripid());
    }

    public final void initView() {
        tabIndicator = findViewById(R.id.tri_layout);
        vehicleNumView = findViewById(R.id.tv_vehicle_num);
        vehicleLocationView = findViewById(R.id.tv_vehicle_location);
        vehicleLogoView = findViewById(R.id.iv_vehicle);
        locationTimeView = findViewById(R.id.tv_vehicle_date);
        pointCountView = findViewById(R.id.tv_current_point_count);
        bottomLayout = findViewById(R.id.ll_footprint_bottom);
        //禁止点击穿透到mapview
        findViewById(R.id.rl_footprint_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The map comes from the fragment declared in the layout, so setContentView must have run
        // before this.
        aMap = ((TextureSupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_footprint_map)).getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        //设置地图默认的缩放按钮是否显示
        uiSettings.setZoomControlsEnabled(false);
        //设置控制罗盘图标在地图上显示，默认不显示
        uiSettings.setCompassEnabled(true);

        // Tabs other than 3 load preset ranges with caching; tab 3 asks for a custom time range
        // first.
        tabIndicator.setListener(new TabRefreshIndicator.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final int position) {
                if(position == 3){
                    // The dialog starts at the current time; its listener captures position 3, so
                    // every confirmed range loads footmarkTypes[3] into cache slot 3.
                    Date selectedDate = new Date();
                    if(dateRangeDialog == null){
                        dateRangeDialog = new DateRangeDialog(activityContext, R.style.CustomDialog, selectedDate);
                        dateRangeDialog.setOnDialogClickListener(new DateRangeDialog.OnRangeSelectedListener() {
                            @Override
                            public void onRangeSelected(String startStr, String endStr) {
                                setTitleText(DateUtils.formatDateStyle(startStr+":00",9)+"至"+DateUtils.formatDateStyle(endStr+":00",9));
                                loadFootmarks(position, footmarkTypes[position], startStr,endStr);
                            }
                        });
                        dateRangeDialog.show();
                    }else if(!dateRangeDialog.isShowing()){
                        dateRangeDialog.setDate(selectedDate);
                        dateRangeDialog.show();
                    }
                }else {
                    setTitleText("我的足迹");
                    // A cached non-empty array is redrawn without a network call; a null or empty
                    // slot triggers a fetch.
                    Footmark[] cachedFootmarks = footmarkCache[position];
                    if(cachedFootmarks == null||cachedFootmarks.length<=0){
                        loadFootmarks(position,footmarkTypes[position],null,null);
                    }else {
                        showFootmarksDelayed(cachedFootmarks);
                    }
                }

            }
        });

        // Tapping the point count hides it until the next drawing run shows it again.
        pointCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pointCountView.setVisibility(View.GONE);
            }
        });

        // Month and year modes show a single fetched set, so there is nothing to switch between.
        if(type == 2 || type == 1){
            tabIndicator.setVisibility(View.GONE);
        }else {
            tabIndicator.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Fetches footmarks of the given API type for a tab, optionally bounded by start and end
     * strings, and stores a non-empty result in footmarkCache[position].
     */
    public final void loadFootmarks(final int position,final int type, final String start, final String end) {
        // Any open detail bar is hidden because the selection is about to be replaced.
        if(bottomLayout.isShown())
            bottomLayout.setVisibility(View.GONE);

        // Without a network it only shows a toast; nothing is retried and the map keeps its old
        // markers.
        if(!NetworkUtil.isNetworkAvailable()){
            ToastUtils.show(R.string.no_internet);
            return;
        }

        // Paired with the dismiss in postFinish.
        LoadingDialogHelper.show(activityContext);
        TripApi.getFootmark(type, vehicleId,start,end, new ApiCallback<FootmarkResponse>(this) {
            @Override
            public void onSuccess(int what, FootmarkResponse result) {
                // The footmarks field is what zoomToFootmarks reads. The two onSuccess
                // callbacks and each drawing run assign it.
                footmarks = result.footmarks;
                // Drawing is delayed, but the cache slot is filled right away with the same array.
                if(footmarks!=null&&footmarks.length>0){
                    showFootmarksDelayed(footmarks);
                    footmarkCache[position] = footmarks;
                }else {
                    // An empty or missing list clears the slot so the next visit to this tab
                    // fetches again; markers already on the map stay.
                    pointCountView.setVisibility(View.GONE);
                    footmarkCache[position] = null;
                    ToastUtils.show("该时段内没有足迹哦");
                }
            }

            @Override
            public void retry(int what) {
                // Repeats the request; footmarkTypes[position] equals the type every caller passes
                // in.
                loadFootmarks(position,footmarkTypes[position],start, end);
            }

            @Override
            public void postFinish(int what) {
                super.postFinish(what);
                LoadingDialogHelper.dismiss();
            }
        },this);
    }

    /**
     * Month or year counterpart of loadFootmarks: the same guards and loading dialog, but it asks
     * by year and month and caches nothing.
     */
    public final void requestFootmarks(){
        if(bottomLayout.isShown())
            bottomLayout.setVisibility(View.GONE);

        if(!NetworkUtil.isNetworkAvailable()){
            ToastUtils.show(R.string.no_internet);
            return;
        }

        LoadingDialogHelper.show(activityContext);
        TripApi.getFootmarkNatural(type, vehicleId,year,month, new ApiCallback<FootmarkResponse>(null) {
            @Override
            public void onSuccess(int what, FootmarkResponse result) {
                footmarks = result.footmarks;
                if(footmarks!=null&&footmarks.length>0){
                    showFootmarksDelayed(footmarks);
                }else {
                    pointCountView.setVisibility(View.GONE);
                    ToastUtils.show("该时段内没有足迹哦");
                }
            }

            @Override
            public void retry(int what) {
                requestFootmarks();
            }

            @Override
            public void postFinish(int what) {
                super.postFinish(what);
                LoadingDialogHelper.dismiss();
            }
        },this);
    }


    /**
     * Order inside run matters: addMarkers selects the first point and so shows the bottom bar,
     * which zoomToFootmarks then leaves room for.
     */
    public final void showFootmarksDelayed(final Footmark[] footmarks){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing first removes the previous set's markers before the new ones are added.
                aMap.clear();
                FootprintMapActivity.this.footmarks = footmarks;
                addMarkers(footmarks);

                LatLngBounds.Builder builder = LatLngBounds.builder();
                zoomToFootmarks(builder);

                pointCountView.setVisibility(View.VISIBLE);
                int length = footmarks.length;
                // The count shown is the array length, e.g. 12 points fill the string with 12.
                pointCountView.setText(String.format(getString(R.string.cur_point_count),length));
            }
        },500);
    }

    /**
     * Fits the camera to every point in the footmarks field, adding them to the passed builder.
     */
    public final void zoomToFootmarks(LatLngBounds.Builder builder) {
        for (int i = 0; i < footmarks.length; i++) {
            Footmark footmark = footmarks[i];
            LatLng latLng = new LatLng(footmark.getLat(), footmark.getLon());
            builder.include(latLng);
        }

        final LatLngBounds bounds = builder.build();
        // When all points coincide, e.g. a single footmark, the bounds have no size, so the camera
        // only centers on that point.
        if(bounds.northeast.equals(bounds.southwest)){
            aMap.animateCamera(CameraUpdateFactory.newLatLng(bounds.northeast));
        }else{
            // 20 dp of padding on each side of the bounds.
            final int p = DensityUtil.dp2px(20.0f);
            // A visible bottom bar means a point is selected; its height is only known after
            // layout, so the camera move waits for the next pre-draw pass.
            if(bottomLayout.getVisibility() == View.VISIBLE) {
                // 等底栏测量完成后再留出其高度
                bottomLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the camera moves once, not on every later frame.
                        bottomLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                        // Bottom padding adds the bar height so no point sits behind it, e.g. 60
                        // px padding and a 200 px bar give 260 px.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, p, p, p, bottomLayout.getMeasuredHeight() + p));
                        return true;
                    }
                });
            }else
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,p));
        }
    }

    /**
     * Adds one flat, non-draggable marker per footmark, each carrying its Footmark as the marker
     * object with checked reset to false, and selects the first.
     */
    public final void addMarkers( Footmark[] footmarks) {
        int length = footmarks.length;
        for (int i=0;i<length;i++) {
            MarkerOptions options = new MarkerOptions();
            Footmark footmark = footmarks[i];
            options.position(new LatLng(footmark.getLat(), footmark.getLon()));
            options.snippet(footmark.getLat()+","+footmark.getLon());
            options.draggable(false);
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_foodprint_n)));
            options.setFlat(true);

            Marker marker = aMap.addMarker(options);
            footmark.setChecked(false);
            marker.setObject(footmark);

            // An equivalent handler is installed on every iteration, so whichever one the map
            // keeps behaves the same.
            AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    //如果点了别的marker 取消前一个选中
                    if(currentMarker!=null&&!currentMarker.equals(marker)){
                        ((Footmark)currentMarker.getObject()).setChecked(false);
                        updateMarkerInfo(currentMarker);
                    }

                    // Clicking the already selected marker toggles it off, which hides the bar;
                    // clicking another marker selects it.
                    currentMarker = marker;
                    currentFootmark = ((Footmark) currentMarker.getObject());
                    currentFootmark.setChecked(!currentFootmark.isChecked());
                    updateMarkerInfo(currentMarker);

                    // Returning true marks the click as handled here.
                    return true;
                }
            };
            aMap.setOnMarkerClickListener(markerClickListener);
            // The first point starts selected and raised above the others, so the bar shows its
            // details straight away.
            if(i==0){
                currentMarker = marker;
                currentFootmark = ((Footmark) currentMarker.getObject());
                currentFootmark.setChecked(true);
                updateMarkerInfo(currentMarker);
                currentMarker.setToTop();
            }
        }

        //地图点击事件，用于取消选中的marker和隐藏底栏
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // currentMarker is set here because addMarkers is only ever given a non-empty
                // array.
                Footmark aMarker = ((Footmark) currentMarker.getObject());
                if(aMarker.isChecked()){
                    aMarker.setChecked(false);
                    updateMarkerInfo(currentMarker);
                }
                if(bottomLayout.isShown())
                    bottomLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 根据选中状态更新Marker图标和底栏信息。
     */
    public final void updateMarkerInfo(Marker marker) {
        // Both the icon and the bar follow the footmark's checked flag, so callers set the flag
        // first and then call this.
        Footmark footmark = (Footmark) marker.getObject();
        boolean checked = footmark.isChecked();

        marker.setObject(footmark);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), checked ? R.mipmap.ic_foodprint_p : R.mipmap.ic_foodprint_n)));

        bottomLayout.setVisibility(checked?View.VISIBLE:View.GONE);
        if(checked){
            vehicleNumView.setText(footmark.getPlatenumber());//车牌
            vehicleLocationView.setText(footmark.getDescription());//地点
            locationTimeView.setText("定位时间:"+footmark.getLocationtime());//足迹采集时间

            VehicleInfo vehicleInfo = VehicleManager.getInstance().getVehicle();
            if(vehicleProvider!=null&&vehicleInfo!=null) {
                //设置车logo 图片
                byte[] cachedData = vehicleProvider.readBrandSeriesData(this, vehicleInfo.brandid);
                GlideRequest<Drawable> mapBrandLogoRequest = ImageLoader.with(this).load(cachedData);
                mapBrandLogoRequest.placeholder(R.drawable.usecar_icon_logo_empty);
                mapBrandLogoRequest.error(R.drawable.usecar_icon_logo_empty);
                mapBrandLogoRequest.centerCrop();
                mapBrandLogoRequest.into(vehicleLogoView);
            }
        }
    }

    /**
     * Month mode: type 1 with year, month and vehicle id extras.
     */
    public static void startForMonth(Context context, String vehicleId, int year, int month){
        Intent intent = new Intent(context, FootprintMapActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("vid",vehicleId);
        context.startActivity(intent);
    }

    /**
     * Year mode: type 2 without a month extra, so month reads as 0 on arrival.
     */
    public static void startForYear(Context context, String vehicleId, int year) {
        Intent intent = new Intent(context, FootprintMapActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("year", year);
        intent.putExtra("vid",vehicleId);
        context.startActivity(intent);
    }
}
