/*
 * Registered with ARouter at "/rallanex/main" as the IRallaNexProvider implementation.
 * openRallaNex starts DiagnoseResultActivity, openRallaNexTab hands the tab position to
 * DiagnoseListActicity.start, and init does nothing.
 */
package com.pelnotro.vcars.health.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.common.provider.IRallaNexProvider;
import com.pelnotro.vcars.health.DiagnoseListActicity;
import com.pelnotro.vcars.health.DiagnoseResultActivity;

@Route(path = "/rallanex/main", name = "车辆健康")
public class RallaNexProvider implements IRallaNexProvider {

    @Override
    public void openRallaNex(Context context) {
        Intent intent = new Intent(context, DiagnoseResultActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void openRallaNexTab(Context context, int position) {
        DiagnoseListActicity.start(context, position);
    }

    @Override
    public void init(Context context) {

    }
}
