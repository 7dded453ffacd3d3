package com.pelnotro.vcars.fence.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.common.provider.IFenceProvider;
import com.pelnotro.vcars.fence.AlarmListV1Activity;
import com.pelnotro.vcars.fence.AllFenceActivity;

/**
 * Alarms and geofences for the other modules: openFence's second argument is the use-car type of
 * the vehicles whose alarms show.
 */
@Route(path = "/fence/main", name = "警报与电子围栏")
public class FenceProvider implements IFenceProvider {

    @Override
    public void openFence(Context context, int requestCode) {
        AlarmListV1Activity.start(context, requestCode);
    }

    @Override
    public void openFenceManager(Context context) {
        context.startActivity(new Intent(context, AllFenceActivity.class));
    }

    @Override
    public void init(Context context) {
    }
}
