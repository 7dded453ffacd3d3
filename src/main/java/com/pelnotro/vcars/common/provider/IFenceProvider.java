/*
 * ARouter provider contract for the fence feature: one call opens it with a request code, the
 * other opens fence management.
 */
package com.pelnotro.vcars.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IFenceProvider extends IProvider {
    /**
     * 围栏摇一摇
     */
    void openFence(Context context, int requestCode);

    /**
     * 打开围栏管理
     */
    void openFenceManager(Context context);
}
