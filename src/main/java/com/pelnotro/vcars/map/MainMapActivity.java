/*
 * Shows a map where the user picks a place and returns it as the poi extra with RESULT_OK when the
 * confirm menu item is tapped. The chosen place, selectedPoi, is whichever came last: a tapped map
 * POI, a place returned by ThinkWordActivity, or a my-location fix. The first two also get the
 * single marker with an info window. Once the permissions are granted, subscribeMapReady zips the
 * map-loaded signal with the location fix, so the camera zooms to the user only after both have
 * arrived. MapView lifecycle calls are forwarded from the activity's own callbacks.
 */
package com.pelnotro.vcars.map;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import log.KLog;
import util.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

/**
 * 功能描述：主地图界面
 */

public class MainMapActivity extends BaseActivity  {

    public static final String TAG = MainMapActivity.class.getSimpleName();

    /**
     * MapView 容器
     */
    public MapView mapView;

    /**
     * AMap 实例
     */
    public AMap aMap;

    /**
     * 地图加载完成的通知
     */
    public ObservableEmitter<Boolean> mMapLoadEmitter;

    /**
     * 定位结果变化的通知
     */
    public ObservableEmitter<PoiInfo> mLocationEmitter;

    /**
     * 位置搜索
     */
    public RelativeLayout searchLayout;

    /**
     * 位置标记
     */
    public Marker locationMarker;
    /**
     * This is the value returned on confirm. It stays null if nothing was picked and no fix
     * arrived, and a location fix carries only coordinates.
     */
    public PoiInfo selectedPoi;

    /**
     * 地图是否已加载完成
     */
    private boolean mMapLoaded;

    @Override
    public void initData() {
        //权限申请
        RxPermissions permissionRequester = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted. Otherwise the map
        // still shows, but subscribeMapReady never runs, so the camera does not move to the user
        // on its own.
        permissionRequester
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted){
                    subscribeMapReady();
                } else { // 未获取权限
                    ToastUtils.show("缺少定位权限、存储权限，这会导致地图、导航、拍照等部分功能无法使用");
                }
            }
        });
    }

    @Override
    public void initListener() {
        // getInfoWindow returns null, so the SDK keeps its default window frame and fills it with
        // getInfoContents, which shows the marker title.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                View view = LayoutInflater.from(MainMapActivity.this).inflate(R.layout.view_map_info_window, null);
                TextView nameText = view.findViewById(R.id.txt_map_poi_name);
                nameText.setText(marker.getTitle());
                return view;
            }
        });
        //点击 POI 时选中并标记
        aMap.setOnPOIClickListener(new AMap.OnPOIClickListener() {
            @Override
            public void onPOIClick(Poi poi) {
                double lon = poi.getCoordinate().longitude;
                double lat = poi.getCoordinate().latitude;
                // A new object is allocated on each click so no earlier address is carried over.
                selectedPoi = new PoiInfo(lat, lon);
                selectedPoi.setName(poi.getName());
                selectedPoi.setLat(lat);
                selectedPoi.setLon(lon);
                // The address is passed empty, so the info window snippet is blank for tapped
                // POIs.
                showMarker(lat, lon, poi.getName(), "");
            }
        });
        //点击地图清除 mark
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Only the marker is removed; selectedPoi keeps its value, so confirming still
                // returns the last choice.
                if (locationMarker != null) {
                    locationMarker.remove();
                }
            }
        });
    }

    @Override
    public void initToolbar(View mToolbar) {
        super.initToolbar(mToolbar);

        //关闭按钮
        this.mToolbar.setNavigationIcon(R.drawable.navbar_icon_vcars_close);
        // View elevation exists from API 21 only.
        if (Build.VERSION.SDK_INT >= 21) {
            this.mToolbar.setElevation(0);
        }
    }

    @Override
    public void initView() {
        mapView = findViewById(R.id.map);
        // aMap is taken from the view once, and every later map call uses it, so initListener and
        // subscribeMapReady depend on this having run.
        aMap = mapView.getMap();
        //监听地图加载完成
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // This is recorded so that a subscription made after loading can still emit at
                // once.
                mMapLoaded = true;
                KLog.verbose(TAG, "onMapLoaded succ");
                KLog.verbose(TAG, "mMapLoadEmitter:" + (mMapLoadEmitter == null ? "null" : "not null"));
                // Before subscribeMapReady runs there is no emitter, and the load is only
                // remembered in mMapLoaded.
                if (mMapLoadEmitter != null) {
                    mMapLoadEmitter.onNext(true);
                }
            }
        });
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置小蓝点的显示样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //只定位一次
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.usevar_map_icon_my));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位

        searchLayout = findViewById(R.id.layout_map_search);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked place comes back in onActivityResult under the same request code.
                startActivityForResult(new Intent(MainMapActivity.this, ThinkWordActivity.class), CommonConfig.MAP.REQUEST.THINEK_WROE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result for this request replaces selectedPoi with the parcelled poi and
        // marks it together with its address.
        if(requestCode == CommonConfig.MAP.REQUEST.THINEK_WROE && data != null) {
            selectedPoi = data.getParcelableExtra("poi");
            showMarker(selectedPoi.getLat(), selectedPoi.getLon(), selectedPoi.getName(), selectedPoi.getAdress());
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_main_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 生命周期管理必须要有
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	//加载 menu 文件到 布局
        getMenuInflater().inflate(R.menu.menu_map_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 生命周期管理，必须要有
        mapView.onDestroy();
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.item_map_confirm) {
			Intent intent = new Intent();
			// Whatever selectedPoi holds at this moment is returned, including a coordinate-only
			// location fix.
			intent.putExtra("poi", selectedPoi);
			setResult(RESULT_OK, intent);
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
    public void onPause() {
        super.onPause();
        // 生命周期管理
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 生命周期管理
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 关联地图生命周期 和 定位结果，放大到当前位置
     */
    public final void subscribeMapReady() {
        //生成第一个被观察者: 地图的加载完毕
        Observable<Boolean> mapLoadObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Observable.create runs this when zip subscribes, with no scheduler, so the
                // emitter is stored before subscribeMapReady returns and the map listener can use
                // it later.
                mMapLoadEmitter = e;
                KLog.verbose(TAG, "mapLoadObservable succ");
                // This covers a map that finished loading before the permissions were granted,
                // when onMapLoaded had no emitter to notify.
                if (mMapLoaded) {
                    e.onNext(true);
                }
            }
        });

        //生成第二个被观察者: 定位结果返回
        Observable<PoiInfo> mapLocationObservable = Observable.create(new ObservableOnSubscribe<PoiInfo>() {
            @Override
            public void subscribe(ObservableEmitter<PoiInfo> e) throws Exception {
                KLog.verbose(TAG, "mapLocationObservable succ");
                // Nothing is emitted here; every fix comes from the location listener below.
                mLocationEmitter = e;
            }
        });


        //监听定位结果
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                KLog.json(TAG, location.toString());
                KLog.verbose(TAG, "onMyLocationChange succ");
                KLog.verbose(TAG, "mLocationEmitter:" + (mLocationEmitter == null ? "null" : "not null"));
                // Every fix replaces selectedPoi with a coordinate-only PoiInfo, overwriting an
                // earlier tap or search result.
                selectedPoi =  new PoiInfo(location.getLatitude(), location.getLongitude());

                if (mLocationEmitter != null) {
                    mLocationEmitter.onNext(selectedPoi);
                }
            }
        });

        /**
         * 绑定2个被观察者：地图加载完成和定位结果
         */
        Observable.zip(mapLoadObservable, mapLocationObservable, new BiFunction<Boolean, PoiInfo, PoiInfo>() {
            @Override
            public PoiInfo apply(Boolean aBoolean, PoiInfo location) throws Exception {
                return location;
            }
        }).subscribe(new Consumer<PoiInfo>() {
            @Override
            public void accept(PoiInfo location) throws Exception {
                KLog.verbose(TAG, "zip succ");
                moveCameraTo(location);
            }
        }, new Consumer<Throwable>() {
            // Errors end up here and are dropped without action instead of going to RxJava's
            // default error handling.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * 调整地图显示中心和缩放率
     */
    public void moveCameraTo(PoiInfo location) {

        // The camera animates to the location at zoom level 14.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLat(),
                location.getLon()), 14.0f));
    }

    /**
     * 展示地图标记，移动到当前位置
     */
    public final void showMarker(double lat, double lng, String name, String address) {

        // Only one marker exists at a time, because the old one is removed before the new one is
        // added.
        if (locationMarker != null) {
            locationMarker.remove();
        }

        // The title and snippet feed the info window built in initListener.
        locationMarker = aMap.addMarker(new MarkerOptions().position(new
                LatLng(lat, lng)).title(name).snippet(address));
        //设置图标
        locationMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.usecar_map_icon_start));
        //默认显示该 InfoWindow
        locationMarker.showInfoWindow();
        locationMarker.setVisible(true);

        //调整视角
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new
                LatLng(lat, lng), 14.0f));
    }
}
