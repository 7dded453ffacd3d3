/*
 * Registered with the router at "/plugin/main" as the plugin provider. It hands out a new
 * MainPluginFragment on each request and opens the trip report form activity as the plugin center.
 * init does nothing.
 */
package com.pelnotro.vcars.plugin.provider;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.common.provider.IPluginProvider;
import com.pelnotro.vcars.plugin.activity.TripReportActivity;
import com.pelnotro.vcars.plugin.fragment.MainPluginFragment;

@Route(path = "/plugin/main", name = "应用服务")
public class PluginProvider implements IPluginProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getPluginFragment() {
        return MainPluginFragment.newInstance();
    }

    @Override
    public void openPluginCenter(Context context) {
        TripReportActivity.jumpTripreportFormActivity(context);
    }
}
