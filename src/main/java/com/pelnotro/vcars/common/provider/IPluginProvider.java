/*
 * ARouter provider contract for the plugin center, opened as a screen or embedded through its
 * fragment.
 */
package com.pelnotro.vcars.common.provider;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPluginProvider extends IProvider {
    /**
     * 打开插件中心
     */
    void openPluginCenter(Context context);

    /**
     * 插件中心
     */
    Fragment getPluginFragment();

}
