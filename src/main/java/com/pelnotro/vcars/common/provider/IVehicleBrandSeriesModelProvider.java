package com.pelnotro.vcars.common.provider;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import c.l.a.e.download.DownloadTask;

import com.alibaba.android.arouter.facade.template.IProvider;

import okhttp3.Call;

/**
 * 车辆品牌车系
 */
public interface IVehicleBrandSeriesModelProvider extends IProvider {
    /**
     * 打开品牌选择器
     *
     * @param activity 上下文
     */
    void openBrandSeriesPicker(Activity activity);

    /**
     * 读取品牌车系文件
     *
     * @param context  上下文
     * @param fileName 文件名称
     * @return 字节流
     */
    byte[] readBrandSeriesData(@NonNull Context context, String fileName);

    /**
     * 打开车辆选择用于需要返回值
     */
    void openBrandSeriesPickerForResult(Activity activity, int requestCode);

    /**
     * 请求品牌车系下载接口
     */
    Call requestBrandSeries(String filePath, DownloadTask.DownloadListener listener);

    /**
     * 清除车系缓存
     */
    void clearBrandSeriesCache();

    /**
     * 获取选择中的车系名称
     *
     * @return 名称
     */
    String getSelectedSeriesName();
}
