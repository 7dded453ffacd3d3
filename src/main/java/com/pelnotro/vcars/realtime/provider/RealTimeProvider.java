package com.pelnotro.vcars.realtime.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.common.provider.IRealTimeProvider;
import com.pelnotro.vcars.realtime.MainRealTimeActivity;

/**
 * Registered with ARouter under this path, so other modules open the live monitor through
 * IRealTimeProvider.
 */
@Route(path = "/realtime/main", name = "实时监控服务")
public class RealTimeProvider implements IRealTimeProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public void openRealTimeMonitor(Context context, String vehicleId, String license) {
        MainRealTimeActivity.launch(context, vehicleId, license);
    }
}
