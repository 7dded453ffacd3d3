/*
 * Registers, under a router path, a provider that hands out the admin car screen by creating a new
 * AdminIndexFragment on each call; init does nothing.
 */
package com.pelnotro.vcars.admin.provider;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.admin.fragment.AdminIndexFragment;
import com.pelnotro.vcars.common.provider.IAdminCarProvider;

@Route(path = "/admincar/main", name = "管车服务")
public class AdminCarProvider implements IAdminCarProvider {
    @Override
    public Fragment getAdminCarFragment() {
        return AdminIndexFragment.newInstance();
    }

    @Override
    public void init(Context context) {

    }
}
