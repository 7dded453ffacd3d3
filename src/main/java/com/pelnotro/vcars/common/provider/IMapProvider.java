package com.pelnotro.vcars.common.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.enums.PoiEnum;

import java.util.ArrayList;

/**
 * 地图服务
 */
public interface IMapProvider extends IProvider {
    /**
     * 打开地图
     */
    void openMap(Activity activity);

    /**
     * 打开地图并返回结果
     *
     * @param requestCode 请求码
     */
    void openMapForResult(Activity activity, int requestCode);

    /**
     * 打开地图并返回结果
     * @param requestCode 请求码
     * @param type 类型
     * @param poiInfo poi对象
     * @param vehicles 设备列表
     */
    void startPoiPickerForResult(
            Activity activity,
            int requestCode,
            PoiEnum type,
            PoiInfo poiInfo,
            ArrayList<PoiInfo> vehicles);

    /**
     * 独立POI详情
     *
     * @param context  上下文
     * @param type     类型
     * @param poiInfo  poi对象
     * @param vehicles 设备列表
     */
    void openPoiDetail(
            Context context,
            PoiEnum type,
            PoiInfo poiInfo,
            ArrayList<PoiInfo> vehicles);
}
