/*
 * Lets the user frame a fence on an AMap map with a circle or rectangle overlay, then saves it as
 * a new fence or as an update. initView finds the map and overlay views, and initListener shows
 * the overlay that matches the checked radio button. initData either asks the presenter for an
 * existing fence or picks the circle for a new one. For an existing fence, showFencePoints fits
 * the camera to the stored points and then places the overlay at their screen positions. On save,
 * the overlay's screen coordinates become latitude/longitude values that go to the presenter's add
 * or update.
 */
package com.pelnotro.vcars.fence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import log.KLog;
import util.DensityUtil;
import util.GeoUtils;
import c.l.a.g.fence.contract.FencePolygonView;
import c.l.a.g.fence.model.FenceEditModel;
import c.l.a.g.fence.shape.FenceShape;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.fence.entity.FenceDetailInfo;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseMvpMapActivity;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.fence.view.CricleCaptureView;
import com.pelnotro.vcars.fence.view.RectCaptureView;

import java.util.List;

import app.fence.presenter.FenceEditPresenter;

/**
 * 添加/编辑 电子围栏
 */
public class FenceEditActivity extends BaseMvpMapActivity<FenceEditModel, FencePolygonView, FenceEditPresenter>
		implements FencePolygonView, View.OnClickListener {

	public static final String TAG = FenceEditActivity.class.getSimpleName();

	public RadioGroup captureGroup;
	public CricleCaptureView circleCapture;
	public RectCaptureView rectCapture;
	public RelativeLayout searchLayout;

	public String fenceId;
	public String fenceName;
	public String fenceNote;
	
	/**
	 * The generated ARouter injector fills this field; onClick checks it for null before using it.
	 */
	@Autowired(name = "/map/main")
	public IMapProvider mapProvider;
	
	@Override
	public int getLocationButtonId() {
		return R.id.btn_map_location;
	}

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
	public void initData() {
		fenceId = getIntent().getStringExtra("fenceid");
		fenceName = getIntent().getStringExtra("fencename");
		fenceNote = getIntent().getStringExtra("fencenote");
		KLog.debug(TAG, "mFenceId:"+fenceId + ";mFeceName:"+fenceName+";mFenceNote:"+fenceNote);
		showFenceName(fenceName);
		// The edit path skips super.initData and checks no radio button here. showFencePoints
		// checks one after the camera moves, so until the presenter answers, save sends nothing.
		if (!TextUtils.isEmpty(fenceId)) {
			presenter.loadFenceInfo(fenceId);
		} else {
			super.initData();
			// The circle is the default shape for a new fence.
			captureGroup.check(R.id.btn_fence_cricle);
		}
	}

	@Override
	public void initListener() {
		super.initListener();
		captureGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only one overlay is visible at a time, and it matches the checked button that
				// save reads.
				if (checkedId == R.id.btn_fence_cricle) {
					circleCapture.setVisibility(View.VISIBLE);
					rectCapture.setVisibility(View.GONE);
				} else if (checkedId == R.id.btn_fence_rect) {
					circleCapture.setVisibility(View.GONE);
					rectCapture.setVisibility(View.VISIBLE);
				}
			}
		});
		searchLayout.setOnClickListener(this);
	}

	@Override
	public void initView() {
		super.initView();
		// With rotation turned off, the overlay's screen rectangle and the map keep the same
		// orientation when screen points are turned into coordinates.
		aMap.getUiSettings().setRotateGesturesEnabled(false);
		captureGroup = (RadioGroup) findViewById(R.id.rdg_fence_capture);
		circleCapture = (CricleCaptureView) findViewById(R.id.view_fence_cricle);
		rectCapture = (RectCaptureView) findViewById(R.id.view_fence_rect);
		searchLayout = (RelativeLayout) findViewById(R.id.layout_map_search);
	}

	@Override
	public int onBindLayout() {
		return R.layout.activity_fence_capture;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// poi搜索结果
		if (requestCode == CommonConfig.MAP.REQUEST.THINEK_WROE && data != null && data.getParcelableExtra("poi")!= null) {
			PoiInfo poi = data.getParcelableExtra("poi");
			aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poi.getLat(), poi.getLon()), 14));
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.layout_map_search) {// 搜索poi
			if (mapProvider != null) {
				mapProvider.openMap(this);
			}
		}
	}

	/**
	 * 加载菜单
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_fence_save, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.fence_save) {
			FenceDetailInfo fence = new FenceDetailInfo();
			fence.setPname(fenceName);
			fence.setRemark(fenceNote);
			// 根据当前选中形状，构建提交参数（pname:name,fencetype:type,geom:points)
			int checkId = captureGroup.getCheckedRadioButtonId();
			// With no shape checked nothing is sent, as type 0 would save a circle without a centre.
			int fenceType = 0;
			if (checkId == R.id.btn_fence_cricle) {
				fenceType = FenceShape.CRICLE.type;
				// 获取区域屏幕坐标中点并转为经纬度
				LatLng center = GeoUtils.screenToLatLng(aMap, circleCapture.getCricleX(), circleCapture.getCricleY());
				// The radius is the ground distance in metres from the centre to the point
				// straight above it on the capture rectangle's top edge. If that edge is 150 px
				// above the centre, the radius is whatever 150 px covers at the current zoom.
				float radius = AMapUtils.calculateLineDistance(GeoUtils.screenToLatLng(aMap, circleCapture.getCricleX(), circleCapture.getCaptureRect().top), center);
				fence.setCenter(GeoUtils.latLngToString(center));
				fence.setRadius(radius);
				KLog.debug(TAG, "onOptionsItemSelected cricle rect:" + GeoUtils.rectToLatLngString(aMap, circleCapture.getCaptureRect()) );
			} else if (checkId == R.id.btn_fence_rect) {
				fenceType = FenceShape.RECT.type;
				// 获取区域屏幕坐标并转为经纬度
				fence.setGeomcolinfo(GeoUtils.rectToLatLngString(aMap, rectCapture.getCaptureRect()));
				KLog.debug(TAG, "onOptionsItemSelected cricle rect:" + GeoUtils.rectToLatLngString(aMap, rectCapture.getCaptureRect()) );
			} else {
				return true;
			}
			// The type is sent as the decimal string of the chosen shape's type value.
			fence.setFencetype(String.valueOf(fenceType));
			// 添加/更新
			if (TextUtils.isEmpty(fenceId)) {
				presenter.addFence(fence);
			} else {
				fence.setPid(fenceId);
				presenter.updateFence(fence);
			}

		}
		return true;
	}


	/**
	 * The extras use the keys initData reads. An empty or null fenceId opens the screen for a new
	 * fence.
	 */
	public static void launch(Context activity, String fenceId, String fenceName, String fenceNote) {
		Intent intent = new Intent(activity, FenceEditActivity.class);
		intent.putExtra("fenceid", fenceId);
		intent.putExtra("fencename", fenceName);
		intent.putExtra("fencenote", fenceNote);
		activity.startActivity(intent);

	}

	@Override
	public FenceEditPresenter createPresenter() {
		return new FenceEditPresenter(this);
	}

	@Override
	public void showFenceName(String name) {
		// An empty name leaves the current title as it is.
		if (!TextUtils.isEmpty(name) && mTxtTitle != null) {
			mTxtTitle.setText(name);
		}
	}


	@Override
	public void showFencePoints(final String type, final List<LatLng> points) {
		// A null map or a null or empty list is ignored, with no camera move and no overlay
		// change.
		if (aMap != null && points != null && points.size() != 0) {
			KLog.debug(TAG, "showFence rect:" + GeoUtils.listToString(points));
			LatLngBounds.Builder builder = LatLngBounds.builder();
			for (int index = 0; index < points.size(); index++) {
				builder.include(points.get(index));
			}
			// 20 dp of padding, converted to pixels, keeps the fence points away from the map's
			// edges.
			aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
							DensityUtil.dp2px((float) 20)), new AMap.CancelableCallback() {
				@Override
				public void onFinish() {
					// The projection is read after the camera settles, so the screen points match
					// the new view. Points 0 to 3 are used as top-left, top-right, bottom-left and
					// bottom-right, so the list needs at least four points in that order.
					Projection proj = aMap.getProjection();
					if (proj != null) {
						Point topLeftPoint = proj.toScreenLocation(points.get(0));
						Point topRightPoint = proj.toScreenLocation(points.get(1));
						Point bottomLeftPoint = proj.toScreenLocation(points.get(2));
						Point bottomRightPoint = proj.toScreenLocation(points.get(3));
						// The type is compared as a string with each shape's value. Any other type
						// moves the camera but leaves the overlay and radio selection unchanged.
						if (String.valueOf(FenceShape.RECT.type).equals(type)) {
							captureGroup.check(R.id.btn_fence_rect);
							rectCapture.initCaptureRect(topLeftPoint, topRightPoint, bottomLeftPoint, bottomRightPoint);
						}else if (String.valueOf(FenceShape.CRICLE.type).equals(type)) {
							captureGroup.check(R.id.btn_fence_cricle);
							circleCapture.initCaptureRect(topLeftPoint, topRightPoint, bottomLeftPoint, bottomRightPoint);
						}
						
					}
				}

				@Override
				public void onCancel() {
					// A cancelled animation still places the overlay, using the projection
					// wherever the camera stopped.
					onFinish();
				}
			});
		}
	}
}
