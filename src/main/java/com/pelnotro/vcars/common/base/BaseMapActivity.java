/*
 * Base for map screens. initView finds the MapView and the optional location and zoom buttons and
 * hides the map SDK's own controls, and initListener routes those buttons to onClick. initData,
 * and each tap on the location button, asks for fine-location permission. When it is granted, the
 * my-location layer turns on, and its updates move the camera onto the user after a short delay.
 * The activity lifecycle callbacks are forwarded to the MapView, and a main-thread handler holds
 * the delayed camera moves until onDestroy clears it.
 */
package com.pelnotro.vcars.common.base;

import android.Manifest;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.tbruyelle.rxpermissions2.RxPermissions;
import log.KLog;
import util.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.pelnotro.vcars.common.R;

import io.reactivex.functions.Consumer;

public abstract class BaseMapActivity extends BaseActivity  implements View.OnClickListener{

    public final static String TAG = BaseMvpMapActivity.class.getSimpleName();

    public MapView mapView;
    public AMap aMap;

    /**
     * Holds the delayed camera moves; it is cleared in onDestroy so that none of them runs against
     * a destroyed map.
     */
    private final Handler cameraHandler = new Handler(Looper.getMainLooper());

    public ImageButton locationButton;
    public ImageButton zoomInButton;
    public ImageButton zoomOutButton;

    public abstract int getMapViewId();

    public abstract int getLocationButtonId();

    public abstract int getZoomOutButtonId();

    public abstract int getZoomInButtonId();

    /**
     * Return false to skip the permission request and the location layer at startup; the location
     * button still asks when tapped.
     */
    public boolean needLocationPermission() {
        return true;
    }


    @Override
    public void initData() {
        if (needLocationPermission()) {
            // If permission is denied, a toast appears and the location layer stays off.
            new RxPermissions(this)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                requestLocation(BaseMapActivity.this);
                            } else {
                                ToastUtils.show("缺少定位权限");
                            }
                        }
                    });
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // The buttons are optional; only those found in initView get listeners.
        if (locationButton != null) {
            locationButton.setOnClickListener(this);
        }

        if (zoomInButton != null) {
            zoomInButton.setOnClickListener(this);
        }

        if (zoomOutButton != null) {
            zoomOutButton.setOnClickListener(this);
        }

    }


    @Override
    public void initView() {
        mapView = findViewById(getMapViewId());
        // Without a map view the method stops here, so aMap and all three buttons stay null and no
        // button listeners are set.
        if (mapView == null) return;
        aMap = mapView.getMap();

        // The built-in controls are turned off so that the layout's own buttons take their place.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        locationButton = findViewById(getLocationButtonId());
        zoomOutButton = findViewById(getZoomOutButtonId());
        zoomInButton = findViewById(getZoomInButtonId());
    }

    public static void requestLocation(BaseMapActivity activity) {
        activity.enableMyLocation();
    }

    @Override
    public void onClick(View v) {
        // Permission is asked again on each tap, so a user who denied it at startup can still
        // grant it here.
        if (v.getId() == getLocationButtonId()) {
            new RxPermissions(this)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                requestLocation(BaseMapActivity.this);
                            } else {
                                ToastUtils.show("缺少定位权限");
                            }
                        }
                    });
        } else if (v.getId() == getZoomInButtonId()) {
            // Animated zoom step from the current camera position.
            aMap.animateCamera(CameraUpdateFactory.zoomIn());
        } else if (v.getId() == getZoomOutButtonId()) {
            aMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is assigned in initView, so the MapView receives onCreate here only if initView
        // ran during super.onCreate.
        if (mapView != null) mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed moves are dropped before the map is destroyed.
        cameraHandler.removeCallbacksAndMessages(null);
        if (mapView != null) mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    public final void enableMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);

        // Transparent fill and stroke hide the accuracy circle, leaving only the custom icon.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.pen_map_icon_my));

        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling the layer starts the location updates that feed the listener below.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(final Location location) {
                KLog.verbose(BaseMapActivity.TAG, "onMyLocationChange start...");
                // Each update schedules a camera move 500 ms later to that position at zoom level
                // 14.
                cameraHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                                location.getLongitude()), 14));
                    }
                }, 500);
            }
        });
    }

}
