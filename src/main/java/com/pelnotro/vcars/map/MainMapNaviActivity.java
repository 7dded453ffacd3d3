/*
 * Shows one start point and a numbered list of destination points from the launching Intent on an
 * AMap map, lets the user select one by tapping its marker, and sends that point to the AMap or
 * Baidu map app for driving directions. initData reads the start point, the destination list and a
 * PoiEnum selection from the Intent. moveCameraTo receives the current position, then adds the
 * markers, fits the camera around the points and fills the info panel for the selected point. The
 * PoiEnum's type and index are the shared selection state: marker clicks write them, and
 * getTargetPoi, showSelectedPoi and createEndIcon read them. Both navigation buttons stop with a
 * toast until moveCameraTo has set currentPoi.
 */
package com.pelnotro.vcars.map;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import log.KLog;
import util.DensityUtil;
import util.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.RoutePara;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.enums.PoiAction;
import com.pelnotro.vcars.api.enums.PoiEnum;
import com.pelnotro.vcars.api.enums.PoiType;

import java.util.ArrayList;
import java.util.List;

public class MainMapNaviActivity extends MainMapActivity {

    public LinearLayout poiLayout;
    public TextView numView;
    public TextView nameView;
    public TextView addressView;

    public TextView amapNaviView;
    public TextView baiduNaviView;

    /**
     * Selection state: type chooses start or destination, and index picks a destination in
     * endPoiList. While it is null, moveCameraTo adds no markers.
     */
    public PoiEnum poiEnum;
    public PoiInfo startPoi;
    public ArrayList<PoiInfo> endPoiList;

    public Marker startMarker;
    /**
     * Kept in the same order as endPoiList, because addEndMarkers appends the markers in list
     * order, so endMarkers.get(i) belongs to endPoiList.get(i).
     */
    public List<Marker> endMarkers = new ArrayList<>();

    /**
     * Origin of every route request, set by moveCameraTo; while null, both navigation buttons show
     * a toast and stop.
     */
    public PoiInfo currentPoi;

    /**
     * Replaced by a fresh builder on each fitBounds call.
     */
    public LatLngBounds.Builder boundsBuilder;

    @Override
    public int onBindLayout() {
        return R.layout.activity_main_map_navi;
    }

    @Override
    public void initView() {
        super.initView();

        poiLayout = (LinearLayout) findViewById(R.id.layout_map_poi_show);
        nameView = (TextView) findViewById(R.id.txt_map_poi_name);
        addressView = (TextView) findViewById(R.id.txt_map_poi_address);
        numView = (TextView) findViewById(R.id.txt_map_poi_num);
        LinearLayout poiEditLayout = (LinearLayout) findViewById(R.id.layout_map_poi_edit);

        amapNaviView = (TextView) findViewById(R.id.txt_map_amap_navi);
        baiduNaviView = (TextView) findViewById(R.id.txt_map_baidu_navi);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // The extra keys must match the ones the launching screen uses; a missing extra leaves its
        // field null.
        poiEnum = getIntent().getParcelableExtra("poienum");
        startPoi = getIntent().getParcelableExtra("poi");
        endPoiList = getIntent().getParcelableArrayListExtra("poilist");

        KLog.debug("MYTAG", "mPoiEnum:" + (poiEnum != null ? poiEnum.toString() : " is null"));
        KLog.debug("MYTAG", "mStartPoi:" + (startPoi != null ? startPoi.toString() : " is null"));
        KLog.debug("MYTAG", "mEndPoiDataList:" + (endPoiList != null ? endPoiList.toString() : "mEndPoiDataList is null"));
    }

    @Override
    public void initListener() {
        // Returning true consumes the click, so AMap's default marker handling does not run and
        // only the panel below is shown.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                int index = 0;
                if (startMarker != null && startMarker.equals(marker)) {
                    //点击的是起始点 更新poiEnum类型
                    KLog.debug("MYTAG", "mStartMarker is click");

                    // Selecting the start point always uses index 0.
                    poiEnum.setType(PoiType.START.id);
                    poiEnum.setAction(PoiAction.UPATE.id);
                    poiEnum.setIndex(index);

                    // Redraws every destination icon so a previously highlighted one turns gray;
                    // createEndIcon reads poiEnum, so this loop has to run after poiEnum is
                    // updated.
                    for (int i = 0; i < endMarkers.size(); i++) {
                        endMarkers.get(i).setIcon(createEndIcon(i));
                    }

                    // A latitude or longitude of zero or below is treated as having no position,
                    // and the panel is then not shown.
                    if (startPoi != null && startPoi.getLat() > 0 && startPoi.getLon() > 0) {
                        showPoiPanel(startPoi.getName(), startPoi.getAdress(), "始发地点");
                    }


                } else if (endMarkers != null && endMarkers.size() > 0 && endMarkers.contains(marker)) {
                    // The marker's object holds its position in endPoiList, stored there by
                    // addEndMarker.
                    int endIndex = -1;
                    if (marker.getObject() instanceof Integer) {
                        endIndex = (Integer) marker.getObject();
                    }

                    poiEnum.setType(PoiType.END.id);
                    poiEnum.setAction(PoiAction.UPATE.id);
                    poiEnum.setIndex(endIndex);

                    KLog.debug("MYTAG", "mEndMarkerList is click index:" + endIndex);

                    //更新所有目的点图标
                    for (int i = 0; i < endMarkers.size(); i++) {
                        endMarkers.get(i).setIcon(createEndIcon(i));
                    }

                    // The label is 1-based to match the number drawn on the icon: index 2 shows
                    // destination 3.
                    showPoiPanel(endPoiList.get(endIndex).getName(), endPoiList.get(endIndex).getAdress(), "目的地" + (endIndex + 1));
                }
                return true;
            }
        });

        amapNaviView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPoi == null) {
                    ToastUtils.show("没有获取到当前位置,无法进行导航操作");
                    return;
                }
                PoiInfo targetPoi = getTargetPoi();
                if (targetPoi == null) {
                    return;
                }
                // Builds a driving route from the current position to the selected point and opens
                // it in the AMap app; an AMapException is shown as a toast with its message.
                RoutePara para = new RoutePara();
                para.setStartName("我的位置");
                para.setStartPoint(new LatLng(currentPoi.getLat(), currentPoi.getLon()));
                para.setEndName(targetPoi.getName());
                para.setEndPoint(new LatLng(targetPoi.getLat(), targetPoi.getLon()));
                try {
                    AMapUtils.openAMapDrivingRoute(para, MainMapNaviActivity.this);
                } catch (AMapException e) {
                    ToastUtils.show(e.getErrorMessage());
                }
            }
        });

        baiduNaviView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPoi == null) {
                    ToastUtils.show("没有获取到当前位置,无法进行导航操作");
                    return;
                }
                PoiInfo targetPoi = getTargetPoi();
                if (targetPoi == null) {
                    return;
                }

                double oriLat = currentPoi.getLat();
                double orilon = currentPoi.getLon();
                double targetLat = targetPoi.getLat();
                double targetlon = targetPoi.getLon();
                String targetName = targetPoi.getName();

                // Only the destination name is escaped, and % is replaced first so the escapes
                // added afterwards are not escaped again: "A&B" becomes "A%26B", not "A%2526B".
                // String.valueOf turns a null name into the text "null". coord_type=gcj02 declares
                // both points to be in the GCJ-02 system.
                String url = "baidumap://map/direction?" +
                        "origin=" + oriLat + "," + orilon +
                        "&destination=latlng:" + targetLat + "," + targetlon + "|name:" + String.valueOf(targetName).replace("%", "%25").replace(" ", "%20").replace("&", "%26").replace("#", "%23").replace("|", "%7C") +
                        "&coord_type=gcj02&mode=driving&src=andr.zjx.vcars";
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                // With no app registered for the baidumap scheme, startActivity throws
                // ActivityNotFoundException and the user is asked to install Baidu Maps.
                try {
                    startActivity(intent); //启动调用
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show("请安装百度地图");
                }
            }
        });
    }

    /**
     * 获取当前点击的目的地POI
     */
    public PoiInfo getTargetPoi() {
        // Returns null when the selection matches no point, and both click handlers then do
        // nothing. For a destination, poiEnum.index must lie within endPoiList.
        PoiInfo targetPoi = null;
        if (poiEnum.type == PoiType.START.id) {
            if (startPoi != null) {
                targetPoi = startPoi;
            }
        } else if (poiEnum.type == PoiType.END.id) {
            if (endPoiList != null && endPoiList.size() > 0 && endPoiList.get(poiEnum.index) != null) {
                targetPoi = endPoiList.get(poiEnum.index);
            }
        }
        return targetPoi;
    }

    /**
     * 显示当前选中的POI
     */
    public final void showSelectedPoi() {
        // Uses the same panel logic as the marker click handler but reads the selection from
        // poiEnum, so a selection passed in the Intent is shown once the map has loaded.
        if (poiEnum.type == PoiType.START.id) {
            if (startPoi != null && startPoi.getLat() > 0 && startPoi.getLon() > 0) {
                showPoiPanel(startPoi.getName(), startPoi.getAdress(), "始发地点");
            }
        } else if (poiEnum.type == PoiType.END.id) {
            if (endPoiList != null && endPoiList.size() > 0 && endPoiList.get(poiEnum.index) != null) {
                PoiInfo poiInfo = endPoiList.get(poiEnum.index);
                showPoiPanel(poiInfo.getName(), poiInfo.getAdress(), "目的地" + (poiEnum.index + 1));
            }
        }
    }

    public final void showPoiPanel(String name, String address, String num) {
        // Only makes the panel visible and fills it; nothing in this class hides it again.
        poiLayout.setVisibility(View.VISIBLE);
        nameView.setText(name);
        addressView.setText(address);
        numView.setText(num);
    }

    /**
     * 为地图添加目的点图标
     */
    public final void addEndMarkers() {
        if (endPoiList != null && endPoiList.size() > 0) {
            // Passing the loop index to addEndMarker ties each marker's number and stored object
            // to its position in the list.
            for (int i = 0; i < endPoiList.size(); i++) {
                Marker endMarker = addEndMarker(endPoiList.get(i), i);
                endMarkers.add(endMarker);
            }
        }
    }

    /**
     * 调整地图视野以包含所有点
     */
    public final void fitBounds() {
        // Only points with positive latitude and longitude are included. If none qualify, the
        // method returns before build and the camera stays where it is.
        boundsBuilder = LatLngBounds.builder();
        boolean hasPoint = false;

        if (endPoiList != null && endPoiList.size() > 0) {
            for (int i = 0; i < endPoiList.size(); i++) {
                PoiInfo poiInfo = endPoiList.get(i);
                if (poiInfo.getLat() > 0 && poiInfo.getLon() > 0) {
                    boundsBuilder.include(new LatLng(poiInfo.getLat(), poiInfo.getLon()));
                    hasPoint = true;
                }
            }
        }
        if (startPoi != null && startPoi.getLat() > 0 && startPoi.getLon() > 0) {
            boundsBuilder.include(new LatLng(startPoi.getLat(), startPoi.getLon()));
            hasPoint = true;
        }
        if (!hasPoint) {
            return;
        }
        // The 40 dp padding is converted to pixels so the markers are not drawn against the map
        // edges.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), DensityUtil.dp2px(40f)));
    }


    /**
     * 为地图添加始发点图标
     */
    public final void addStartMarker() {
        if (startPoi != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            // A flat marker anchored at its center sits on the map surface with its middle at the
            // coordinate. The title and snippet are stored on the marker, but its info window is
            // disabled.
            markerOptions.setFlat(true);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.usecar_map_icon_start));
            markerOptions.position(new LatLng(startPoi.getLat(), startPoi.getLon()));
            startMarker = aMap.addMarker(markerOptions);
            startMarker.setInfoWindowEnable(false);
            startMarker.setTitle(startPoi.getName());
            startMarker.setSnippet(startPoi.getAdress());
        }
    }

    /**
     * 添加目的地Marker
     */
    public Marker addEndMarker(PoiInfo poiInfo, int index) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        // The index decides both the number drawn on the icon and, through poiEnum, whether the
        // icon is blue or gray.
        markerOptions.icon(createEndIcon(index));
        markerOptions.position(new LatLng(poiInfo.getLat(), poiInfo.getLon()));
        Marker endMarker = aMap.addMarker(markerOptions);
        endMarker.setInfoWindowEnable(false);
        // The index stored here is read back in the click handler to find the tapped destination.
        endMarker.setObject(index);
        return endMarker;
    }

    /**
     * 生成目的点图标
     */
    public final BitmapDescriptor createEndIcon(int index) {
        // Gray icon with gray text by default, and blue with blue text for the selected
        // destination. With poiEnum of type END and index 1, the icon for index 1 is blue and
        // shows "2", and every other destination icon is gray.
        String color = "#AAAAAA";
        int resId = R.drawable.usecar_map_icon_position_gray;
        if (poiEnum != null && poiEnum.type == PoiType.END.id && index == poiEnum.index) {
            resId = R.drawable.usecar_map_icon_position_blue;
            color = "#1E88E5";
        }

        // The decoded resource is copied into a mutable ARGB_8888 bitmap because a Canvas can only
        // draw on a mutable bitmap.
        Bitmap originBitmap = BitmapFactory.decodeResource(getResources(), resId).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(originBitmap);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);

        textPaint.setColor(Color.parseColor(color));
        textPaint.setTextSize(DensityUtil.sp2px(11.0F));

        String str = String.valueOf(index + 1);
        canvas.drawText(str, 0, 0, textPaint);

        //居中
        StaticLayout layout = new StaticLayout(str, textPaint, originBitmap.getWidth() - 8, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        Rect bounds = new Rect();
        textPaint.getTextBounds(str, 0, str.length(), bounds);
        canvas.translate(5, 17);
        layout.draw(canvas);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(originBitmap);
        originBitmap.recycle();
        return bitmapDescriptor;
    }

    @Override
    public void moveCameraTo(PoiInfo poi) {
        // currentPoi is stored before the null check, so navigation has an origin even when no
        // selection was passed in.
        currentPoi = poi;
        KLog.debug("MYTAG", "onMapLoadSucc start...");
        if (poiEnum == null) {
            return;
        }

        // The markers are added before showSelectedPoi fills the panel, and createEndIcon already
        // reads poiEnum, so the initially selected destination is drawn blue from the start.
        addStartMarker();
        addEndMarkers();
        fitBounds();
        showSelectedPoi();
    }
}
