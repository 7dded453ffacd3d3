/*
 * ARouter provider contract that hands out the admin car feature's fragment for a host to embed.
 */
package com.pelnotro.vcars.common.provider;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 车辆管理摇一摇
 */
public interface IAdminCarProvider extends IProvider {
    Fragment getAdminCarFragment();
}
