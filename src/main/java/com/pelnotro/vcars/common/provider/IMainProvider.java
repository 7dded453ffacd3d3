package com.pelnotro.vcars.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 主页
 */
public interface IMainProvider extends IProvider {
    /**
     * 打开主页
     */
    void openMainPage(Context context, int flag);

    /**
     * 打开主页到选中索引Tab
     */
    void openMainTab(Context context, int index);
}
