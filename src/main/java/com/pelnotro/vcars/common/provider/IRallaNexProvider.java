package com.pelnotro.vcars.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 车辆健康
 */
public interface IRallaNexProvider extends IProvider {
    /**
     * 打开车辆健康首页
     */
    void openRallaNex(Context context);

    /**
     * 车辆健康首页的特定Tab
     */
    void openRallaNexTab(Context context, int index);
}
