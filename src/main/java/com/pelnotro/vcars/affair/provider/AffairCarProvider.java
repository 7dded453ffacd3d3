package com.pelnotro.vcars.affair.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.affair.TrafficreCarListNewActivity;
import com.pelnotro.vcars.common.provider.IAffairCarProvider;

/**
 * 车务: the vehicle list of the use type the caller passes (public or private).
 */
@Route(path = "/affair/main", name = "车务")
public class AffairCarProvider implements IAffairCarProvider {

    @Override
    public void openAffairCar(Context context, int requestCode) {
        TrafficreCarListNewActivity.start(context, requestCode);
    }

    @Override
    public void init(Context context) {
    }
}
