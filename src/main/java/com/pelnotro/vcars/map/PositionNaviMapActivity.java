/*
 * Shows a start point and an end point from the launching intent as markers on an AMap map, then
 * hands a route to an external navigation app. initView gets the map and turns on the my-location
 * layer. initData places the two markers and frames them. initListener wires the buttons and the
 * map callbacks, and it dereferences both, so it must run after initView. The location listener
 * keeps currentLocation fresh and a marker click picks the destination; onClick then builds either
 * an AMap driving route or a Baidu Maps direction URI from those shared fields.
 */
package com.pelnotro.vcars.map;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import util.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.RoutePara;
import com.pelnotro.vcars.common.base.BaseActivity;

/**
 * 根据当前位置导航至指定点activity
 */
public class PositionNaviMapActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Obtained once in initMap and reused; initListener uses it without a null check.
     */
    public AMap aMap;

    public String startName;
    public double startLatitude;
    public double startLongitude;
    public LatLng startPoint;

    public String endName;
    public double endLatitude;
    public double endLongitude;
    public LatLng endPoint;

    /**
     * Navigation target. It starts as endPoint and is replaced by whichever of the two markers is
     * clicked; endTitle changes with it.
     */
    public LatLng destinationPoint;
    public String endTitle;


    /**
     * Latest fix from the my-location layer. It stays null until the first callback, and both
     * navigation buttons refuse to act until then.
     */
    public Location currentLocation;

    public Marker startMarker;
    public Marker endMarker;

    public Button amapNaviButton;
    public Button baiduNaviButton;


    @Override
    public int onBindLayout() {
        return R.layout.activity_map_position_navi;
    }

    @Override
    public void initData() {
        startName = getIntent().getStringExtra("startName");
        // Missing extras default to 0.0, so an intent without coordinates places the marker at
        // latitude 0, longitude 0.
        startLatitude = getIntent().getDoubleExtra("startLatitude", 0.0);
        startLongitude = getIntent().getDoubleExtra("startLongitude", 0.0);
        startPoint = new LatLng(startLatitude,startLongitude);
        endName = getIntent().getStringExtra("endName");
        endLatitude = getIntent().getDoubleExtra("endLatitude", 0.0);
        endLongitude = getIntent().getDoubleExtra("endLongitude", 0.0);
        endPoint = new LatLng(endLatitude,endLongitude);

        // Markers are added only when initMap has already obtained the map; otherwise the points
        // are read, nothing is drawn and destinationPoint and endTitle stay null.
        if (aMap != null){
            // Anchor (0.5, 0.9) centers the icon horizontally and puts the point near the icon's
            // bottom edge.
            startMarker = aMap.addMarker(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.locus_map_start)).anchor(0.5f, 0.9f));
            startMarker.setTitle(startName);

            endMarker = aMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.locus_map_end)).anchor(0.5f, 0.9f));
            endMarker.setTitle(endName);
            // Opening the end marker's info window shows the default destination from the start.
            endMarker.showInfoWindow();
            endTitle = endMarker.getTitle();
            destinationPoint = endPoint;

            // Frames both points with 100 pixels of padding, so neither marker sits on the screen
            // edge.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.builder().include(startPoint).include(endPoint).build(), 100));
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        amapNaviButton.setOnClickListener(this);
        baiduNaviButton.setOnClickListener(this);
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // A custom view returned here means getInfoContents is not consulted; the window shows
            // only the marker title.
            public View getInfoWindow(Marker marker) {
                View infoWindow = LayoutInflater.from(PositionNaviMapActivity.this).inflate(
                        R.layout.view_map_info_window, null);
                TextView search_name_view = (TextView) infoWindow.findViewById(R.id.txt_map_poi_name);
                search_name_view.setText(marker.getTitle());
                return infoWindow;
            }

            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only the start and end markers can become the destination. Returning false keeps
                // the map's default click handling, such as the info window; returning true
                // swallows clicks on any other marker.
                if(marker.getId().equals(startMarker.getId()) || marker.getId().equals(endMarker.getId())){
                    destinationPoint = marker.getPosition();
                    endTitle = marker.getTitle();
                    return false;
                }
                return true;
            }
        });

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                currentLocation = location;
            }
        });
    }

    @Override
    public void initView() {
        initMap();
        amapNaviButton = (Button)findViewById(R.id.btn_map_amapNavi);
        baiduNaviButton = (Button)findViewById(R.id.btn_map_baiduNavi);

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_map_amapNavi){
            if(currentLocation == null){
                ToastUtils.show("没有获取到当前位置,无法进行导航操作");
                return;
            }
            RoutePara routPara = new RoutePara();
            routPara.setStartName("我的位置");
            // The route starts at the device's current position, not at the intent's start point,
            // which only serves as a marker.
            LatLng myPosition = new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude());
            routPara.setStartPoint(myPosition);
            routPara.setEndName(endTitle);
            routPara.setEndPoint(destinationPoint);

            try {
                // 调用高德地图app导航功能
                AMapUtils.openAMapDrivingRoute(routPara, this);
            } catch (AMapException e) {
                // 调起高德地图app发生异常
                ToastUtils.show(e.getErrorMessage());
            }
        }
        if(view.getId() == R.id.btn_map_baiduNavi){
            if(currentLocation == null){
                ToastUtils.show("没有获取到当前位置,无法进行导航操作");
                return;
            }
            //导航路径起点经纬度
            double startLatitude = currentLocation.getLatitude();
            double startLongitude = currentLocation.getLongitude();
            //导航路径终点经纬度
            double endLatitude = destinationPoint.latitude;
            double endLongitude = destinationPoint.longitude;
            //导航路径终点名称
            String destinationName = endTitle;

            //打开百度地图导航
            Intent intent = new Intent();
            String origin = startLatitude+","+startLongitude;
            // Escapes % first so the %xx sequences added by the later replacements are not escaped
            // again; for example, a title "A&B" becomes "A%26B". A null title yields the text
            // "null".
            String destination = "latlng:"+endLatitude+","+endLongitude+"|name:"+String.valueOf(destinationName).replace("%", "%25").replace(" ", "%20").replace("&", "%26").replace("#", "%23").replace("|", "%7C");
            // The coordinates come from the AMap location layer and AMap markers, so the URI
            // declares them as gcj02.
            String url = "baidumap://map/direction?origin="+origin+"&destination="+destination+"&coord_type=gcj02&mode=driving&src=andr.example.vcars";
            intent.setData(Uri.parse(url));
            try{
                // If no app handles the baidumap scheme, startActivity throws
                // ActivityNotFoundException, which is reported as a prompt to install Baidu Maps.
                startActivity(intent);
            }catch (ActivityNotFoundException e){
                ToastUtils.show("请安装百度地图");
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void initMap() {
        // The map is taken from the layout's MapFragment only the first time; later calls just
        // reapply the location style.
        if (aMap == null) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.fragment_map);
            aMap = mapFragment.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);//只定位一次
        //设置图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.usevar_map_icon_my));
        aMap.setMyLocationStyle(myLocationStyle);
        // 启用定位图层
        aMap.setMyLocationEnabled(true);
    }
}
