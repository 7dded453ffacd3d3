/*
 * Shows a single alarm on an AMap map, as a position marker alone or as a marker with the geofence
 * it relates to. start packs the address, coordinates, fence and a type string into the intent.
 * initView reads them after the map base class has set up and calls drawOverlays. showLocation
 * must run first, because it sets center, and drawPolygon and drawCircle add that center to their
 * camera bounds so the fence and the alarm point are framed together. Each fence shape is added
 * only when its camera animation ends or is cancelled.
 */
package com.pelnotro.vcars.fence;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import util.DensityUtil;
import util.GeoUtils;
import log.KLog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.pelnotro.vcars.api.fence.entity.AlarmFenceInfo;
import com.pelnotro.vcars.common.base.BaseMapActivity;

import java.util.List;

/**
 * 显示报警详细信息
 */

public class AlarmShowActivity extends BaseMapActivity{

    /**
     * Text for the marker's info window.
     */
    public String address;
    /**
     * lat and lon default to 0 when the extras are missing.
     */
    public double lat;
    public double lon;
    public AlarmFenceInfo fenceInfo;
    /**
     * Replaced in initView by the "type" extra, which decides in drawOverlays what gets drawn.
     */
    public String showType = "";
    /**
     * Alarm point, set by showLocation; the fence drawers add it to their camera bounds.
     */
    public LatLng center;
    public Marker marker;

    @Override
    public boolean needLocationPermission() {
        // The map only shows stored points, so it needs no location permission.
        return false;
    }

    @Override
    public int getZoomInButtonId() {
        return R.id.btn_alarm_zoom_big;
    }

    @Override
    public int getZoomOutButtonId() {
        return R.id.btn_alarm_zoom_small;
    }

    @Override
    public int getLocationButtonId() {
        return 0;
    }

    @Override
    public int getMapViewId() {
        return R.id.map_alarm;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        address = intent.getStringExtra("address");
        lat = intent.getDoubleExtra("lat", 0);
        lon = intent.getDoubleExtra("lon", 0);
        fenceInfo = (AlarmFenceInfo) intent.getSerializableExtra("alarmfenceinfo");
        showType = intent.getStringExtra("type");
        // Runs after super.initView, which is where the map base class is expected to set up aMap.
        drawOverlays();
    }

    public void drawOverlays() {
        // Both branches place the marker. Only "fence_type" adds a shape, and any other value
        // draws nothing at all.
        if (showType.equals("pos_type")) {
            showLocation(address, lat, lon);
        } else if (showType.equals("fence_type")) {
            showLocation(address, lat, lon);

            //添加围栏等
            if (fenceInfo != null) {
                String polygoninfo = fenceInfo.getPolygoninfo();
                //多边形
                if (fenceInfo.getPoltype() == 1) {
                    //多边形围栏
                    try {
                        // Parse failures are caught and printed, so a malformed fence string still
                        // leaves the alarm marker on the map.
                        List<LatLng> points = GeoUtils.parsePolygon(polygoninfo);
                        drawPolygon(points);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (fenceInfo.getPoltype() == 0) {
                    //圆形围栏
                    try {
                        LatLng centerPoint = GeoUtils.parseLatLng(fenceInfo.getCenter());
                        // The radius string becomes a float for CircleOptions and is converted
                        // through a string to a double for buildCircle; for example, "500" becomes
                        // 500.0f, then "500.0", then 500.0. The built points are used only to size
                        // the camera bounds.
                        float radius = Float.valueOf(fenceInfo.getRadius());
                        List<LatLng> points = GeoUtils.buildCircle(centerPoint,Double.valueOf(String.valueOf(radius)));
                        drawCircle(centerPoint, radius, points);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_alarm_show;
    }

    /**
     * 移动镜头包含多边形围栏和报警位置后绘制围栏
     */
    public void drawPolygon(final List<LatLng> points) {
        try {
            // Returns without drawing if the map or its projection is not ready, so no fence is
            // shown in that case.
            if (aMap == null || aMap.getProjection() == null) {
                return;
            }

            final LatLngBounds.Builder builder = LatLngBounds.builder();
            for (int i = 0; i < points.size(); i++) {
                builder.include(points.get(i));
            }

            // Adding the alarm point keeps the marker in view even when it lies outside the fence.
            builder.include(center);

            // 20 dp padding. The fence is added when the animation finishes or is cancelled.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(20.0F)), new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    // The fill uses the stroke's RGB with a low alpha byte, so the map shows
                    // through the fence.
                    aMap.addPolygon(new PolygonOptions().addAll(points)
                            .fillColor(0x3353B9F5)
                            .strokeColor(0xFF53B9F5)
                            .strokeWidth(3));
                }

                @Override
                public void onCancel() {
                    // Cancelling the animation still draws the fence, so an interrupted camera
                    // move never loses the overlay.
                    onFinish();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移动镜头包含圆形围栏和报警位置后绘制围栏
     */
    public void drawCircle(final LatLng centerPoint, final float radius, final List<LatLng> points) {
        try {
            if (aMap == null || aMap.getProjection() == null) {
                return;
            }

            final LatLngBounds.Builder builder = LatLngBounds.builder();
            for (int i = 0; i < points.size(); i++) {
                builder.include(points.get(i));
            }

            // center is null unless showLocation has already run, which drawOverlays guarantees by
            // calling it first.
            builder.include(center);

            // Same framing as drawPolygon: the circle is added when the camera animation finishes
            // or is cancelled.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(20.0F)), new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    KLog.verbose(TAG, "showCircleFence animateCamera succ");
                    // The real circle is drawn from the center and radius; the polygon points only
                    // served the bounds.
                    aMap.addCircle(new CircleOptions().center(centerPoint)
                            .radius(radius)
                            .fillColor(0x3353B9F5)
                            .strokeColor(0xFF53B9F5)
                            .strokeWidth(3));
                }

                @Override
                public void onCancel() {
                    onFinish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showLocation(final String addressText, final double latitude, final double longitude) {
        try {
            // The marker and info window are added only once the map reports it has loaded.
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    MarkerOptions options = new MarkerOptions();
                    options.setFlat(true);
                    // Centres the icon on the point and, with flat set, keeps it lying on the map
                    // surface.
                    options.anchor(0.5f, 0.5f);
                    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.usevar_map_icon_my_red));
                    options.position(new LatLng(latitude, longitude));

                    marker = aMap.addMarker(options);

                    // The address is kept as the snippet so the info window adapter can read it
                    // from the marker.
                    marker.setSnippet(addressText);

                    aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

                        // 自定义弹出框窗口View的样式
                        @Override
                        public View getInfoWindow(Marker marker) {
                            // A non-null getInfoWindow replaces the whole default frame, so
                            // getInfoContents below is never consulted.
                            final View infoWindow = LayoutInflater.from(AlarmShowActivity.this).inflate(R.layout.layout_alarm_map_info, null);
                            final TextView addressTextView = (TextView) infoWindow.findViewById(R.id.tv_layout_alarm_map_address);
                            addressTextView.setText(marker.getSnippet());
                            return infoWindow;
                        }

                        @Override
                        public View getInfoContents(Marker marker) {
                            return null;
                        }

                    });
                    marker.showInfoWindow();
                }
            });
            // This zoom-12 move can be overridden by the fence drawers' own bounds animation that
            // follows.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12));
            // Set here so the later fence drawing can include the alarm point in its camera
            // bounds.
            center = new LatLng(latitude, longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AlarmFenceInfo is passed as a Serializable extra and may be null when type is "pos_type".
     */
    public static void start(Context context, String address, double lat, double lon, AlarmFenceInfo info, String type) {
        Intent intent = new Intent(context, AlarmShowActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("alarmfenceinfo", info);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
