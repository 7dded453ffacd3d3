/*
 * Lets the user choose a gas station location on an AMap map and hands it back to the caller as a
 * "poiinfo" extra. It starts from a place passed in the launch intent; if that has no positive
 * coordinates, a one-shot location fix drives a 2000 m keyword search, and the first hit (or the
 * fix itself) becomes initPoiInfo. A place picked by ticking the checkbox and dragging the map
 * (reverse geocoded from the camera centre), or one returned through onActivityResult, is kept in
 * mapPoiInfo. Confirming returns mapPoiInfo first and falls back to initPoiInfo. showMarker keeps
 * a single marker on the map, and the camera-change listener is detached before programmatic
 * camera moves and reattached after a delay.
 */
package com.pelnotro.vcars.affair;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.helper.LocationHelper;
import log.KLog;
import util.NetworkUtil;
import util.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.compat.lib.affair.entity.PoiInfo;

/**
 * Implements LocationCallback so that LocationHelper reports each fix to onLocationChanged.
 */
public class GasStationMapActivity extends BaseActivity implements LocationHelper.LocationCallback {
    public AMap                         aMap;
    public UiSettings                   uiSettings;
    public MyLocationStyle              locationStyle;
    /**
     * The only marker this screen keeps; showMarker removes it before adding a replacement.
     */
    public Marker                       marker;
    /**
     * Place chosen by dragging the map or returned from the search screen. When it is non-null it
     * wins over initPoiInfo on confirm, and unticking the checkbox clears it.
     */
    public PoiInfo                      mapPoiInfo;
    /**
     * Camera centre of the latest reverse-geocode request, read back by the geocode listener when
     * the answer arrives. A newer request overwrites it, so a late answer is labelled with the
     * newest centre.
     */
    public double                       centerLatitude;
    public double                       centerLongitude;
    public GeocodeSearch                geocodeSearch;
    public GeocodeSearch.OnGeocodeSearchListener geocodeListener;
    /**
     * True while the checkbox is ticked; showMarker then places the marker by the saved screen
     * pixels instead of by coordinates.
     */
    public boolean                      fingerChecked           = false;
    public CheckBox                     fingerCheckBox;
    public CheckedChangeListener        checkedChangeListener;
    public CameraChangeListener         cameraChangeListener;
    public LocationHelper               locationHelper;
    public AMapLocation                 currentLocation;
    /**
     * Starting place, taken from the launch intent or filled in by the nearby search. Any
     * coordinate of 0 or below is treated as unset.
     */
    public PoiInfo                      initPoiInfo;
    /**
     * Screen pixel position of the first marker shown, captured once while needScreenPoint is
     * true.
     */
    public Point                        mCurrentPoint;

    @Autowired(name = "/map/main")
    public IMapProvider                 mapProvider;
    public MapView                      mapView;

    public com.pelnotro.vcars.api.common.entity.PoiInfo selectedPoi;
    public boolean needScreenPoint = true;

    public int locationIconRes = R.mipmap.amap_location_my;

    public static final String TAG = GasStationMapActivity.class.getSimpleName();

    public GasStationMapActivity() {
        new NaviLatLng();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_vehicle_add_gasstation;
    }

    @Override
    public int onBindToolbarLayout() {
        return R.layout.common_toolbar_map;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is only assigned in initView, so initView must have run by the time
        // super.onCreate returns, or this line throws.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // AMap's MapView needs each activity lifecycle event forwarded to it; onPause,
        // onSaveInstanceState and onDestroy below do the same for their events.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void initView() {
        mapView = (MapView) findViewById(R.id.map);
        aMap = mapView.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        locationStyle = new MyLocationStyle();
        // Transparent stroke and fill hide the accuracy circle around the my-location icon,
        // leaving only the icon.
        locationStyle.strokeColor(Color.TRANSPARENT);
        locationStyle.radiusFillColor(Color.TRANSPARENT);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(locationIconRes));
        locationStyle.myLocationType(6);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);

        // May be null when the caller passes no place; onMapLoaded and onLocationChanged then fall
        // back to the nearby search.
        initPoiInfo = getIntent().getParcelableExtra("poiinfo");
        KLog.debug(TAG, initPoiInfo != null ? "mInitPoiInfo" + initPoiInfo.toString() : "mInitPoiInfo null");

        fingerCheckBox = findViewById(R.id.chk_finger);

        // This adapter builds the bubble that showMarker opens with marker.showInfoWindow.
        aMap.setInfoWindowAdapter(new InfoWindowAdapter());
        checkedChangeListener = new CheckedChangeListener();
        fingerCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        // Created here but only attached once the checkbox is ticked, so ordinary panning of the
        // map starts no reverse geocoding.
        cameraChangeListener = new CameraChangeListener();
    }

    private PoiInfo getInitPoiInfo() {
        return initPoiInfo;
    }

    private PoiInfo getMapPoiInfo() {
        return mapPoiInfo;
    }

    private PoiInfo setMapPoiInfo(PoiInfo poiInfo) {
        this.mapPoiInfo = poiInfo;
        return mapPoiInfo;
    }

    private PoiInfo setInitPoiInfo(PoiInfo poiInfo) {
        this.initPoiInfo = poiInfo;
        return initPoiInfo;
    }

    private double getCenterLatitude() {
        return centerLatitude;
    }

    private double getCenterLongitude() {
        return centerLongitude;
    }

    private CameraChangeListener getCameraChangeListener() {
        return cameraChangeListener;
    }

    private boolean setFingerChecked(boolean fingerChecked) {
        this.fingerChecked = fingerChecked;
        return fingerChecked;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar(@Nullable View toolbar) {
        super.initToolbar(toolbar);
        Button btnMapSearch = toolbar.findViewById(R.id.btn_search);
        btnMapSearch.setText("搜索");
        btnMapSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mapProvider stays null if nothing is registered at "/map/main", and the tap then
                // does nothing.
                if (mapProvider != null) {
                    mapProvider.openMap(GasStationMapActivity.this);
                }
            }
        });
        toolbar.setClickable(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                KLog.debug(TAG, "onMapLoaded...");
                // A place with positive latitude and longitude is shown directly; otherwise the
                // location fix requested below leads to the nearby search in onLocationChanged.
                if (getInitPoiInfo() != null && getInitPoiInfo().getLat() > 0 && getInitPoiInfo().getLng() > 0) {
                    moveCameraTo(new LatLng(getInitPoiInfo().getLat(), getInitPoiInfo().getLng()));
                    // showMarker runs 1000 ms after the camera animation starts. Its first call
                    // records the marker's screen point, which reflects wherever the camera is by
                    // then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showMarker(getInitPoiInfo().getName(), getInitPoiInfo().getDes(), getInitPoiInfo().getLat(), getInitPoiInfo().getLng());
                        }
                    }, 1000);
                }
                // Runs even when an initial place was given, so currentLocation is still updated;
                // onLocationChanged only starts a search when the place is unset.
                refreshLocationAndRotation();
            }
        });
    }

    /**
     * Creates the LocationHelper on first use and requests a single fix, which arrives in
     * onLocationChanged. It also turns the my-location icon to the camera's current bearing.
     */
    public void refreshLocationAndRotation() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(GasStationMapActivity.this, GasStationMapActivity.this);
        }
        locationHelper.locateOnce();
        if (aMap != null && aMap.getCameraPosition() != null) {
            aMap.setMyLocationRotateAngle(aMap.getCameraPosition().bearing);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is AMap's success value. Null or failed fixes are ignored and leave
        // currentLocation unchanged.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            KLog.debug(TAG, "location:" + aMapLocation.toString());
            currentLocation = aMapLocation;

            // Same unset test as onMapLoaded, so a valid place from the intent is never replaced
            // by the search.
            if (getInitPoiInfo() == null || getInitPoiInfo().getLat() <= 0 || getInitPoiInfo().getLng() <= 0) {
                searchNearbyGasStation(currentLocation.getLatitude(), currentLocation.getLongitude(), currentLocation.getCity());
            }
        }
    }

    /**
     * Searches within 2000 m of the given point for the keyword and category below, within the
     * given city. Only the first hit of the first page is fetched.
     */
    public final void searchNearbyGasStation(double latitude, double longitude, String city) {
        String searchKeyWord = "加油站";
        String searchCatefory = "汽车服务";
        PoiSearch.Query query = new PoiSearch.Query(searchKeyWord, searchCatefory, city);
        query.setPageSize(1);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 2000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int code) {
                // initPoiInfo may be null or may hold coordinates of 0 or below here. A null one
                // is replaced by a fresh PoiInfo, and either way it is overwritten below.
                if (getInitPoiInfo() == null) {
                    setInitPoiInfo(new PoiInfo());
                }
                // 1000 is the search SDK's success code. Any failure, null result or empty list
                // takes the current-location branch, which relies on currentLocation having been
                // set in onLocationChanged before the search started.
                if (code == 1000 && poiResult != null && poiResult.getPois() != null
                        && !poiResult.getPois().isEmpty() && poiResult.getPois().get(0) != null) {
                    PoiItem poiItem = poiResult.getPois().get(0);
                    getInitPoiInfo().setLat(poiItem.getLatLonPoint().getLatitude());
                    getInitPoiInfo().setLng(poiItem.getLatLonPoint().getLongitude());
                    getInitPoiInfo().setName(poiItem.getTitle());
                    getInitPoiInfo().setDes(poiItem.getSnippet());
                    getInitPoiInfo().setCity(poiItem.getCityName());
                } else {
                    // no gas station found: fall back to the current location
                    getInitPoiInfo().setLat(currentLocation.getLatitude());
                    getInitPoiInfo().setLng(currentLocation.getLongitude());
                    getInitPoiInfo().setName(currentLocation.getPoiName());
                    getInitPoiInfo().setDes(currentLocation.getAddress());
                    getInitPoiInfo().setCity(currentLocation.getCity());
                }
                // The camera moves and the marker follows after 1000 ms, the same sequence as in
                // onMapLoaded.
                moveCameraTo(new LatLng(getInitPoiInfo().getLat(), getInitPoiInfo().getLng()));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMarker(getInitPoiInfo().getName(), getInitPoiInfo().getDes(), getInitPoiInfo().getLat(), getInitPoiInfo().getLng());
                    }
                }, 1000);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Reverse geocodes a map point. It stores the point as the centre and reuses one GeocodeSearch
     * and one listener across calls. On an answer it fills mapPoiInfo with that centre, a fixed
     * name, the formatted address and the city, then redraws the marker there.
     */
    public void searchAddressAt(double latitude, double longitude) {
        centerLatitude = latitude;
        centerLongitude = longitude;
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(this);
        }
        if (geocodeListener == null) {
            geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                    // The result code is not checked; only a missing result or address skips the
                    // update, which leaves mapPoiInfo as it was.
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        if (getMapPoiInfo() == null) {
                            setMapPoiInfo(new PoiInfo());
                        }
                        getMapPoiInfo().setLat(getCenterLatitude());
                        getMapPoiInfo().setLng(getCenterLongitude());
                        getMapPoiInfo().setName("地图选点");
                        getMapPoiInfo().setDes(regeocodeAddress.getFormatAddress());
                        getMapPoiInfo().setCity(regeocodeAddress.getCity());
                        KLog.debug(TAG, "onRegeocodeSearched:" + getMapPoiInfo().toString());
                        showMarker(getMapPoiInfo().getName(), getMapPoiInfo().getDes(), getCenterLatitude(), getCenterLongitude());
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            };
        }

        geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
        // 10f is the search radius around the point, and GeocodeSearch.AMAP marks the point as
        // being in AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(centerLatitude, centerLongitude), 10f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Replaces the single marker with a new one carrying title and snippet, opens its info window
     * and enables the checkbox.
     */
    public void showMarker(String title, String snippet, double latitude, double longitude) {
        if (marker != null) {
            marker.remove();
        }
        marker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(title)
                .snippet(snippet));

        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.life_navigation_icon_poi));
        // Only the very first marker's screen position is recorded; later calls keep that point
        // even after the map has moved.
        if (needScreenPoint) {
            needScreenPoint = false;
            mCurrentPoint = aMap.getProjection().toScreenLocation(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude));
        }
        // With the checkbox ticked the marker is placed at the saved pixels, so it stays at a
        // fixed spot on screen while the map pans beneath it and the camera centre is geocoded.
        // Otherwise it sits at the given coordinates.
        if (!fingerChecked || mCurrentPoint == null) {
            marker.setPosition(new LatLng(latitude, longitude));
        } else {
            marker.setPositionByPixels(mCurrentPoint.x, mCurrentPoint.y);
        }
        marker.showInfoWindow();
        marker.setInfoWindowEnable(true);
        marker.setVisible(true);
        fingerCheckBox.setEnabled(true);
    }

    /**
     * Builds the whole bubble in getInfoWindow; getInfoContents returns null because the window is
     * not built from contents alone.
     */
    public class InfoWindowAdapter implements AMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            View view = LayoutInflater.from(GasStationMapActivity.this).inflate(R.layout.vehicle_affair_gasstation_infowindow, null);
            Paint paint = new Paint();
            // Text is measured at 15sp to estimate how wide the longer of the title and snippet
            // will be.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
            float widthLimitPx;
            float swidth = 0;
            float twidth = 0;
            if (!TextUtils.isEmpty(marker.getTitle())) {
                twidth = paint.measureText(marker.getTitle());
            }
            if (!TextUtils.isEmpty(marker.getSnippet())) {
                swidth = paint.measureText(marker.getSnippet());
            }
            float textLen = swidth > twidth ? swidth : twidth;
            int paddLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // When the longer text plus four 10dp paddings is wider than the screen, the bubble is
            // capped at screen width minus 60 px and stacks its lines vertically. Example: a 1080
            // px screen at density 3 gives 30 px padding, so a 1000 px snippet needs 1000 + 120 =
            // 1120 > 1080, and the bubble is fixed at 1020 px.
            if (textLen + paddLeft * 4 > screenWidth) {
                widthLimitPx = screenWidth - 60;
                LinearLayout bubbleView = view.findViewById(R.id.layout_info_window);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)widthLimitPx, LinearLayout.LayoutParams.WRAP_CONTENT);
                bubbleView.setBackgroundResource(R.drawable.life_location_bubble_bg);
                bubbleView.setOrientation(LinearLayout.VERTICAL);
                bubbleView.setPadding(paddLeft, paddLeft, paddLeft, (int) (paddLeft * 1.5f));
                bubbleView.setLayoutParams(layoutParams);
            }
            TextView title = view.findViewById(R.id.txt_gas_title);
            TextView snippet = view.findViewById(R.id.txt_gas_address);
            title.setText(marker.getTitle());
            snippet.setText(marker.getSnippet());
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /**
     * Handles the checkbox that switches between showing the fixed place and picking a place by
     * dragging the map.
     */
    public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Detached first so that the camera animation started below is not taken for a user
            // drag and geocoded.
            aMap.setOnCameraChangeListener(null);
            setFingerChecked(checked);
            if (getInitPoiInfo() != null) {
                moveCameraTo(new LatLng(getInitPoiInfo().getLat(), getInitPoiInfo().getLng()));
                showMarker(getInitPoiInfo().getName(), getInitPoiInfo().getDes(), getInitPoiInfo().getLat(), getInitPoiInfo().getLng());
                if (checked) {
                    // The listener is reattached 500 ms later, so only camera moves made after
                    // that call searchAddressAt.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            aMap.setOnCameraChangeListener(getCameraChangeListener());
                        }
                    }, 500);
                } else {
                    // Unticking drops any dragged choice, so confirm returns initPoiInfo again.
                    setMapPoiInfo(null);
                }
            } else {
                // Without an initial place a new fix is requested instead, but only when the
                // network is reported available. With no network the tick changes fingerChecked
                // and nothing else.
                if (NetworkUtil.isNetworkAvailable()) {
                    refreshLocationAndRotation();
                    if (checked) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                aMap.setOnCameraChangeListener(getCameraChangeListener());
                            }
                        }, 1000);
                    }
                }
            }
        }
    }

    public class CameraChangeListener implements AMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Only the end of a camera move is used. It is skipped when there is no target or when
            // isGpsEnabled reports false.
            if (cameraPosition == null || cameraPosition.target == null || !NetworkUtil.isGpsEnabled()) {
                return;
            }
            searchAddressAt(cameraPosition.target.latitude, cameraPosition.target.longitude);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_affair_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // mapPoiInfo wins over initPoiInfo. With neither set, a toast is shown and the activity
        // stays open.
        if (item.getItemId() == R.id.menu_item_confirm) {
            Intent intent = new Intent();
            if (getMapPoiInfo() != null) {
                intent.putExtra("poiinfo", getMapPoiInfo());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (getInitPoiInfo() != null) {
                    intent.putExtra("poiinfo", getInitPoiInfo());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show("加油站信息不能为空");
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Handles the place chosen on the search screen; a null result intent is ignored.
            case CommonConfig.MAP.REQUEST.THINEK_WROE:
                if (data != null) {
                    selectedPoi = (com.pelnotro.vcars.api.common.entity.PoiInfo) data.getParcelableExtra("poi");
                    // selectedPoi is another PoiInfo type with getLon and getAdress accessors. Its
                    // values are copied into both local PoiInfo objects, so the chosen place
                    // survives both confirm and a later untick.
                    double latitude = selectedPoi.getLat();
                    double longitude = selectedPoi.getLon();
                    String name = selectedPoi.getName();
                    String address = selectedPoi.getAdress();
                    if (getMapPoiInfo() == null) {
                        setMapPoiInfo(new PoiInfo());
                    }
                    if (getInitPoiInfo() == null) {
                        setInitPoiInfo(new PoiInfo());
                    }
                    getMapPoiInfo().setLat(latitude);
                    getMapPoiInfo().setLng(longitude);
                    getMapPoiInfo().setName(name);
                    getMapPoiInfo().setDes(address);

                    getInitPoiInfo().setLat(latitude);
                    getInitPoiInfo().setLng(longitude);
                    getInitPoiInfo().setName(name);
                    getInitPoiInfo().setDes(address);

                    fingerChecked = false;
                    aMap.setOnCameraChangeListener(null);
                    // The listener is removed around setChecked(false) so the uncheck does not run
                    // onCheckedChanged, which would clear the mapPoiInfo just filled.
                    fingerCheckBox.setOnCheckedChangeListener(null);
                    fingerCheckBox.setChecked(false);
                    fingerCheckBox.setOnCheckedChangeListener(checkedChangeListener);
                    // fingerChecked is already false, so the deferred showMarker places the marker
                    // by coordinates, not by the saved pixels.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            moveCameraTo(new LatLng(getMapPoiInfo().getLat(), getMapPoiInfo().getLng()));
                            showMarker(getMapPoiInfo().getName(), getMapPoiInfo().getDes(), getMapPoiInfo().getLat(), getMapPoiInfo().getLng());
                        }
                    }, 500);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Moves to the target at a fixed zoom of 17.
     */
    public void moveCameraTo(LatLng target) {
        this.animateCameraTo(target, 17f);
    }

    /**
     * Animates to the target with zero tilt and keeps the current bearing. A null target does
     * nothing, and a negative zoomTo means keep the current zoom. Example: zoomTo -1 with the
     * camera at zoom 14 animates at 14, but with no camera position it stays -1.
     */
    public void animateCameraTo(LatLng target, float zoomTo) {
        if (target == null) {
            return;
        }
        CameraPosition position = aMap.getCameraPosition();
        if (zoomTo < 0 && position != null) {
            zoomTo = aMap.getCameraPosition().zoom;
        }
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, zoomTo, 0, position != null ? position.bearing : 0f)));
    }
}
