/*
 * Shows one fence on an AMap map. start passes the fence id under "fenceid", and initData reads it
 * back and asks the presenter to load the fence only if the id is non-empty. The presenter reports
 * back through the FenceMapView methods: showFenceName sets the title, and showFenceCenter or
 * showPolygon moves the camera to fit the fence with 20 dp padding and then draws the circle or
 * polygon. The map, title view and log tag come from the base map activity.
 */
package com.pelnotro.vcars.fence;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import log.KLog;
import util.DensityUtil;

import c.l.a.g.fence.contract.FenceMapView;
import c.l.a.g.fence.model.FenceInfoModel;
import app.fence.presenter.FenceDetailPresenter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolygonOptions;
import com.pelnotro.vcars.common.base.BaseMvpMapActivity;

import java.util.List;

public class FenceShowActivity extends BaseMvpMapActivity<FenceInfoModel, FenceMapView, FenceDetailPresenter> implements FenceMapView {

    public String fenceId;

    public static void start(Context context,String fenceid) {
        Intent intent = new Intent(context, FenceShowActivity.class);
        intent.putExtra("fenceid",fenceid);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Read here, not in initView, because this is where the detail request is made.
        fenceId = getIntent().getStringExtra("fenceid");
        if (!TextUtils.isEmpty(fenceId)) {
            presenter.loadFenceDetail(fenceId);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_fence_show;
    }

    /**
     * These ids tell the base class which views in activity_fence_show hold the map and its zoom
     * and location buttons.
     */
    @Override
    public int getMapViewId() {
        return R.id.map;
    }

    @Override
    public int getZoomInButtonId() {
        return R.id.btn_zoom_big;
    }

    @Override
    public int getZoomOutButtonId() {
        return R.id.btn_zoom_small;
    }

    @Override
    public int getLocationButtonId() {
        return R.id.btn_map_location;
    }

    @Override
    public boolean needLocationPermission() {
        return false;
    }

    @Override
    public FenceDetailPresenter createPresenter() {
        return new FenceDetailPresenter(this);
    }

    @Override
    public void showFenceCenter(LatLng center, float radius, List<LatLng> leftBottomAndRightTop) {
        KLog.debug(TAG2,"showCircleFence start...");
        // Nothing is drawn unless the map exists, the center is given and the corner list has at
        // least one point.
        if (null != aMap && center != null && leftBottomAndRightTop != null && leftBottomAndRightTop.size() != 0) {

            LatLngBounds.Builder builder = LatLngBounds.builder();

            // The camera fits the supplied corner points, not a box computed from center and
            // radius, so the corners decide how much of the circle is visible.
            for (int i = 0; i < leftBottomAndRightTop.size(); i++) {
                builder.include(leftBottomAndRightTop.get(i));
            }

            // The padding is converted from 20 dp to pixels, so the margin looks the same on
            // screens of any density.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(20)), new AMap.CancelableCallback() {
                @Override
                public void onFinish() {

                    KLog.debug(TAG2,"showCircleFence animateCamera succ");
                    // The circle is drawn when the camera animation finishes or is cancelled.
                    // The fill alpha 0x33 is about 20% opaque
                    // (51/255), and the stroke is the same colour fully opaque.
                    aMap.addCircle(new CircleOptions()
                            .center(center)
                            .radius(radius)
                            .fillColor(0x3353b9f5)
                            .strokeColor(0xff53b9f5)
                            .strokeWidth(3));
                }

                @Override
                public void onCancel() {
                    // Forwarding to onFinish means a cancelled animation still adds the circle.
                    onFinish();
                }
            });
        }
    }

    @Override
    public void showPolygon(List<LatLng> ploygons) {
        // A null or empty vertex list skips both the camera move and the drawing.
        if (null != aMap && ploygons != null && ploygons.size() != 0) {

            LatLngBounds.Builder builder = LatLngBounds.builder();

            // The bounds include every vertex, so the whole polygon fits on screen.
            for (int i = 0; i < ploygons.size(); i++) {
                builder.include(ploygons.get(i));
            }

            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(20)), new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    // As with circles, the polygon is drawn even if the animation is cancelled.
                    aMap.addPolygon(new PolygonOptions()
                            .addAll(ploygons)
                            .fillColor(0x3353b9f5)
                            .strokeColor(0xff53b9f5)
                            .strokeWidth(3));
                }

                @Override
                public void onCancel() {
                    onFinish();
                }
            });
        }
    }

    @Override
    public void showFenceName(String title) {
        // An empty title, or no title view, leaves the current title unchanged.
        if (!TextUtils.isEmpty(title) && null != mTxtTitle) {
            mTxtTitle.setText(title);
        }
    }
}
