/*
 * Builds a vertical root from a toolbar layout and a content layout, finds the MapView by id and
 * forwards lifecycle calls to it. Subclasses supply the three layout ids and initView; initData
 * and the no-arg initToolbar come from the base activity.
 */
package com.pelnotro.vcars.compat.lib.map;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.pelnotro.vcars.compat.lib.base.BaseAppCompatActivity;

/**
 * Base of a map screen: its toolbar layout above its own layout, which holds the MapView. Once the
 * map is made the hooks run in order: initView, initToolbar, initListener, initData.
 */
public abstract class BaseMapActivity extends BaseAppCompatActivity {

    public MapView mapView;
    public AMap mAmap;

    public abstract int onBindMapView();

    public abstract int onBindToolbarLayout();

    public abstract int onBindLayout();

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated against root to get its layout params but added separately, so it keeps its own
        // height.
        View toolbarView = getLayoutInflater().inflate(onBindToolbarLayout(), root, false);
        root.addView(toolbarView);
        // A height of 0 with weight 1 lets the content fill all the space below the toolbar.
        root.addView(getLayoutInflater().inflate(onBindLayout(), root, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // The id must name a MapView in one of the two inflated layouts; otherwise the cast or the
        // onCreate call fails.
        mapView = (MapView) findViewById(onBindMapView());
        // The map's onCreate must run before getMap and before the hooks use mAmap.
        mapView.onCreate(savedInstanceState);
        mAmap = mapView.getMap();
        initView();
        initToolbar(toolbarView);
        initListener();
        initData();
    }

    public void initToolbar(View toolbarView) {
        initToolbar();
    }

    public void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused, and later destroyed, before the activity's own calls run.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
