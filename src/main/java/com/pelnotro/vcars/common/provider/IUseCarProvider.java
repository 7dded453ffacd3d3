/*
 * ARouter provider contract for the use-car feature: it opens its home, record, detail and apply
 * screens, and lets a host embed its fragment and attach or detach it.
 */
package com.pelnotro.vcars.common.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用车服务
 */
public interface IUseCarProvider extends IProvider {
    /**
     * 打开用车首页
     *
     * @param value 映射
     */
    void openUseCarHome(Context context, String value);

    /**
     * Returns the use-car fragment for a host to embed; the host then reports it through the
     * attach and detach calls below.
     */
    Fragment getUseCarFragment();

    /**
     * Takes the embedded use-car fragment when it is attached; the argument is declared non-null.
     */
    void attachUseCarFragment(@NonNull Fragment fragment);

    /**
     * Counterpart of attachUseCarFragment, called with the same non-null fragment.
     */
    void detachUseCarFragment(@NonNull Fragment fragment);

    /**
     * 打开用车记录
     */
    void openUseCarRecords(Context context);

    /**
     * 打开用车详情
     *
     * @param value 映射
     */
    void openUseCarDetail(Context context, String value);

    /**
     * 打开用车申请
     * @param profile 信息源
     */
    void openUseCarApply(Context context, String from, String to, String profile,String startTime,String endTime,String isDetail);
}
