package com.pelnotro.vcars.common.provider;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 轨迹摇一摇
 */
public interface ITripCarProvider extends IProvider {
    /**
     * 打开智能实时转轨迹摇一摇
     */
    void openTripCar(Context context, int registerId);

    /**
     * 打开轨迹回放
     *
     * @param vId         设备id
     * @param vehicleInfo 车辆信息
     */
    void openTripRoute(Context context, String vId, String vehicleInfo);

    /**
     * 打开行程明细
     *
     * @param tripVo      行程信息
     * @param vehicleInfo 车辆信息
     */
    void openTripDetail(Context context, String tripVo, String vehicleInfo);

    /**
     * 打开行程报告
     *
     * @param vId         设备
     * @param vehicleInfo 车辆信息
     */
    void openTripReport(Context context, String vId, String vehicleInfo);

    /**
     * 打开行程回放
     *
     * @param vId 车辆id
     */
    void openTripByVehicle(Context context, String vId);

    /**
     * 打开行程摇一摇多车选择
     */
    void openTripCarRange(@NonNull Context context, int requestCode, int maxCount, int checkedOrder);
}
