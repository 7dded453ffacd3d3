/*
 * Shows a start point and numbered end points on an AMap map, lets the user pick one to see its
 * name and address in a panel, opens PoiEditActivity to change it, and applies the edited point
 * back to the lists and markers. The selected point lives in poiEnum as a type (START or END), an
 * action (ADD or UPATE) and an index into endPoiList, and every click handler and result reads or
 * rewrites it. endMarkers is kept in the same order as endPoiList, and each end marker carries its
 * list index as its object. Markers are only drawn in moveCameraTo, after initData has read the
 * intent extras, and confirming hands the three extras back under the keys they arrived with.
 */
package com.pelnotro.vcars.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;
import log.KLog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.api.enums.PoiAction;
import com.pelnotro.vcars.api.enums.PoiEnum;
import com.pelnotro.vcars.api.enums.PoiType;

import java.util.ArrayList;
import java.util.List;

public class MainMapNewActivity extends MainMapActivity {

    public PoiInfo startPoi;
    /**
     * Selection state shared by the click handlers, showSelectedPoi, createNumberedIcon and
     * onActivityResult; most of them dereference it without a null check, so the caller is
     * expected to pass it.
     */
    public PoiEnum poiEnum;
    public ArrayList<PoiInfo> endPoiList;

    public Marker startMarker;
    /**
     * Parallel to endPoiList: position i holds the marker for endPoiList.get(i).
     */
    public List<Marker> endMarkers = new ArrayList<>();
    /**
     * Rebuilt from scratch on every zoomToFitPois call, so removed or moved points do not linger
     * in the bounds.
     */
    public LatLngBounds.Builder boundsBuilder;

    public LinearLayout showLayout;
    public TextView nameText;
    public TextView addressText;
    public TextView numText;
    public LinearLayout editLayout;

    @Override
    public int onBindLayout() {
        return R.layout.activity_main_map_new;
    }

    @Override
    public void initData() {
        super.initData();
        // The keys "poienum", "poi" and "poilist" are the same ones onOptionsItemSelected writes
        // back, so the caller reads the result in the shape it sent.
        poiEnum = getIntent().getParcelableExtra("poienum");

        startPoi = getIntent().getParcelableExtra("poi");
        endPoiList = getIntent().getParcelableArrayListExtra("poilist");
        KLog.debug("MYTAG", "mStartPoi:" + (startPoi != null ? startPoi.toString() : " is null"));
        KLog.debug("MYTAG", "mPoiEnum:" + (poiEnum != null ? poiEnum.toString() : " is null"));
        KLog.debug("MYTAG", "mEndPoiDataList:" + (endPoiList != null ? endPoiList.toString() : "mEndPoiDataList is null"));
    }

    @Override
    public void initListener() {
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the point that matches the current selection; nothing is opened when the
                // selection has no point yet, for example an end index with an empty list.
                PoiInfo updateInfo = null;
                if (poiEnum.type == PoiType.START.id) {
                    if (startPoi != null) {
                        updateInfo = startPoi;
                    }
                } else if (poiEnum.type == PoiType.END.id) {
                    if (endPoiList != null && endPoiList.size() > 0) {
                        if (endPoiList.get(poiEnum.index) != null) {
                            updateInfo = endPoiList.get(poiEnum.index);
                        }
                    }
                }

                if (updateInfo != null) {
                    // The edited point comes back through onActivityResult under USECAR_POI_UPDATE
                    // and replaces the selected one.
                    PoiEditActivity.startEdit(MainMapNewActivity.this, CommonConfig.MAP.REQUEST.USECAR_POI_UPDATE, updateInfo);
                }
                KLog.debug("MYTAG", "update poiInfo:" + (updateInfo != null ? updateInfo.toString() : " is null"));
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Selecting the start point sets index 0 and type START, so the loop below redraws
                // every end icon gray because createNumberedIcon only highlights an END selection.
                if (startMarker != null && startMarker.equals(marker)) { // 起点
                    KLog.debug("MYTAG", "mStartMarker is click");
                    poiEnum.setType(PoiType.START.id);
                    poiEnum.setAction(PoiAction.UPATE.id);
                    poiEnum.setIndex(0);
                    for (int i = 0; i < endMarkers.size(); i++) {
                        endMarkers.get(i).setIcon(createNumberedIcon(i));
                    }

                    // The action was set to UPATE just above, so this only skips the panel when
                    // there is no start point.
                    if (startPoi != null && poiEnum.action == PoiAction.UPATE.id) {
                        showPoiInfo(startPoi.getName(), startPoi.getAdress(), "始发地点");
                    }
                } else if (endMarkers != null && endMarkers.size() > 0 && endMarkers.contains(marker)) { // 目的地
                    // The index comes from setObject in addPoiMarker; it stays -1 only for a
                    // marker whose object is not an Integer.
                    int index = -1;
                    if (marker.getObject() instanceof Integer) {
                        index = (int) marker.getObject();
                    }
                    poiEnum.setType(PoiType.END.id);
                    poiEnum.setAction(PoiAction.UPATE.id);
                    poiEnum.setIndex(index);
                    KLog.debug("MYTAG", "mEndMarkerList is click index:" + index);
                    // 选中点图标切换
                    for (int i = 0; i < endMarkers.size(); i++) {
                        endMarkers.get(i).setIcon(createNumberedIcon(i));
                    }
                    showPoiInfo(endPoiList.get(index).getName(), endPoiList.get(index).getAdress(), "目的地" + (index + 1));
                }
                // Returning true consumes the click, so AMap runs none of its default marker click
                // handling.
                return true;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        showLayout = findViewById(R.id.layout_map_poi_show);
        nameText = findViewById(R.id.txt_map_poi_name);
        addressText = findViewById(R.id.txt_map_poi_address);
        numText = findViewById(R.id.txt_map_poi_num);
        editLayout = findViewById(R.id.layout_map_poi_edit);
    }

    @Override
    public void moveCameraTo(PoiInfo info) {
        super.moveCameraTo(info);
        KLog.debug("MYTAG", "onMapLoadSucc start...");
        // Without a selection state no markers are drawn and no panel is shown, only the base
        // camera move runs.
        if(poiEnum == null) {
            return;
        }
        addStartMarker(); // 添加起点
        addEndMarkers(); // 添加终点

        zoomToFitPois();

        showSelectedPoi();
    }

    /**
     * Shows the panel for the selection the screen was opened with; an ADD selection shows nothing
     * because there is no point yet.
     */
    public final void showSelectedPoi() {
        if (poiEnum.type == PoiType.START.id) { // 显示选中起点
            if (startPoi != null && poiEnum.action == PoiAction.UPATE.id) {
                showPoiInfo(startPoi.getName(), startPoi.getAdress(), "始发地点");
            }
        } else if (poiEnum.type == PoiType.END.id) { // 显示选中终点
            if (poiEnum.action == PoiAction.UPATE.id && endPoiList != null && endPoiList.size() > 0 && endPoiList.get(poiEnum.index) != null) {
                // The label is 1-based, so index 0 reads "目的地1".
                showPoiInfo(endPoiList.get(poiEnum.index).getName(), endPoiList.get(poiEnum.index).getAdress(), "目的地" + (poiEnum.index + 1));
            }
        }
    }

    public final void showPoiInfo(String name, String address, String num) {
        showLayout.setVisibility(View.VISIBLE);
        nameText.setText(name);
        addressText.setText(address);
        numText.setText(num);

    }

    public final void zoomToFitPois() {
        // 移动到合适的视图
        if (startPoi == null && (endPoiList == null || endPoiList.isEmpty())) {
            return;
        }
        boundsBuilder = LatLngBounds.builder();
        if (endPoiList != null && endPoiList.size() > 0) {
            for (int i = 0; i < endPoiList.size(); i++) {
                PoiInfo endPoi = endPoiList.get(i);
                boundsBuilder.include(new LatLng(endPoi.getLat(), endPoi.getLon()));
            }
        }
        if (startPoi != null) {
            boundsBuilder.include(new LatLng(startPoi.getLat(), startPoi.getLon()));
        }
        // Pads the fitted bounds by 40dp converted to pixels so edge markers stay inside the view.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), DensityUtil.dp2px(40.0F)));
    }

    public final void addStartMarker() {
        if (startPoi != null) {
            MarkerOptions startOptions = new MarkerOptions();
            startOptions.setFlat(true);
            startOptions.anchor(0.5f, 0.5f);
            startOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.usecar_map_icon_start));
            startOptions.position(new LatLng(startPoi.getLat(), startPoi.getLon()));
            // Kept so marker clicks can be matched against it and onActivityResult can move it.
            startMarker = aMap.addMarker(startOptions);
            // Title and snippet are stored on the marker, but with the info window off they are
            // never shown in a popup.
            startMarker.setInfoWindowEnable(false); // 禁用infoWindow弹窗
            startMarker.setTitle(startPoi.getName());
            startMarker.setSnippet(startPoi.getAdress());
        }
    }

    public final void addEndMarkers() {
        if (endPoiList != null && endPoiList.size() > 0) {
            for (int i = 0; i < endPoiList.size(); i++) {
                PoiInfo endPoi = endPoiList.get(i);
                // The loop index becomes both the marker's tag and its slot in endMarkers, keeping
                // the two lists aligned.
                Marker endMarker = addPoiMarker(endPoi, i);
                endMarkers.add(endMarker);
            }
        }
    }

    public Marker addPoiMarker(PoiInfo poiInfo, int index) {
        MarkerOptions endOptions = new MarkerOptions();// 添加点
        endOptions.setFlat(true);
        endOptions.anchor(0.5f, 0.5f);
        endOptions.icon(createNumberedIcon(index));
        endOptions.position(new LatLng(poiInfo.getLat(), poiInfo.getLon()));
        Marker endMarker = aMap.addMarker(endOptions);
        endMarker.setInfoWindowEnable(false);
        // The marker click listener reads this tag back to know which end point was tapped.
        endMarker.setObject(index);
        return endMarker;
    }

    public final BitmapDescriptor createNumberedIcon(int number) {
        int markerFlag = R.drawable.usecar_map_icon_position_gray;
        String color = "#AAAAAA";
        // Blue is used only when an end point is selected and its index equals this number;
        // everything else is gray.
        if (poiEnum != null && poiEnum.type == PoiType.END.id && number == poiEnum.index) {
            markerFlag = R.drawable.usecar_map_icon_position_blue;
            color = "#1E88E5";
        }
        // 获得用来绘制 text 的 bitmap；指定 bitmap资源图片
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), markerFlag).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);// 抗锯齿
        paint.setDither(true);// 防抖动
        paint.setFilterBitmap(true);// 对位图进行滤波处理，主要用来形容缩放比较平滑
        paint.setColor(Color.parseColor(color));
        paint.setTextSize(DensityUtil.sp2px(11.0F));// 字号为11sp的大小

        // 绘制编号
        String text = String.valueOf(number + 1);// 编号
        canvas.drawText(text.toString(), 0, 0, paint);
        // The text is centred inside a width 8px narrower than the icon, and the translate below
        // shifts it into the icon body.
        StaticLayout layout = new StaticLayout(text, paint, bitmap.getWidth() - 8, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);// 使用Paint类的getTextBounds()方法可以使我们取得文本的高和宽。

        canvas.translate(5, 17);// 调整居中
        layout.draw(canvas);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        bitmap.recycle();
        return bitmapDescriptor;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends back the selection, start point and end list, including any edits applied in
        // onActivityResult.
        if (item.getItemId() == R.id.item_map_confirm) {
            Intent intent = new Intent();
            intent.putExtra("poienum", poiEnum);
            intent.putExtra("poi", startPoi);
            intent.putParcelableArrayListExtra("poilist", endPoiList);
            setResult(RESULT_OK, intent);
            finish();
            // Handled here: the plain map's confirm would replace this result with its own.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results without data or without a "poi" extra, such as a cancelled edit, leave
        // everything unchanged.
        if (data == null) {
            return;
        }
        PoiInfo poiInfo = data.getParcelableExtra("poi");
        KLog.debug("MYTAG", "onActivityResult start:" + (poiInfo != null ? poiInfo.toString() : " is null"));
        if (poiInfo == null) {
            return;
        }
        if (requestCode == CommonConfig.MAP.REQUEST.THINEK_WROE ||
                requestCode == CommonConfig.MAP.REQUEST.USECAR_POI_UPDATE) {
            // A point with no real name gets its display name as the real name, so PoiEditActivity
            // always has one to show.
            if (TextUtils.isEmpty(poiInfo.getRealname())) {
                poiInfo.setRealname(poiInfo.getName());
            }
            if (poiEnum.type == PoiType.START.id) { // 起点
                startPoi = poiInfo;
                // After an ADD the action becomes UPATE, so a later result for the same point
                // moves the existing marker instead of adding a second one.
                if (poiEnum.action == PoiAction.ADD.id) { // 起点为增加
                    addStartMarker();
                    poiEnum.setAction(PoiAction.UPATE.id);
                } else if (poiEnum.action == PoiAction.UPATE.id) { // 起点为更新
                    // Assumes the start marker already exists for an UPATE selection.
                    startMarker.setPosition(new LatLng(startPoi.getLat(), startPoi.getLon()));
                }
                KLog.debug("MYTAG", "mStartPoi update");
                showPoiInfo(startPoi.getName(), startPoi.getAdress(), "始发地点");
            } else if (poiEnum.type == PoiType.END.id) { // 终点
                if (poiEnum.action == PoiAction.ADD.id) { // 终点为增加
                    if (endPoiList != null) {
                        // The new marker is tagged with poiEnum.index but appended to the end of
                        // both lists, so tag and position agree when the index equals the list
                        // size before the add, e.g. two end points and index 2.
                        Marker endMarker = addPoiMarker(poiInfo, poiEnum.index);
                        endMarkers.add(endMarker);
                        endPoiList.add(poiInfo);
                        poiEnum.setAction(PoiAction.UPATE.id);
                    }
                } else if (poiEnum.action == PoiAction.UPATE.id) { // 终点为更新
                    if (endPoiList != null && endPoiList.get(poiEnum.index) != null) {
                        // Replaces the point in place; its marker is only moved below, and its
                        // icon and tag stay the same.
                        endPoiList.set(poiEnum.index, poiInfo);
                    }

                    if (endMarkers != null && endMarkers.get(poiEnum.index) != null) {
                        endMarkers.get(poiEnum.index).setPosition(new LatLng(poiInfo.getLat(), poiInfo.getLon()));
                    }
                }
                KLog.debug("MYTAG", "mEndPoi update");
                showPoiInfo(poiInfo.getName(), poiInfo.getAdress(), "目的地" + (poiEnum.index + 1));
            }
            // Refits the camera so a moved or added point stays in view.
            zoomToFitPois();
        }
    }
}
