/*
 * Injects dependencies into a CarSelectActivity for ARouter. inject fetches the
 * SerializationService, casts the target and fills brandSeriesProvider by navigating the
 * "/vehicle/main" route. Any other target type fails the cast.
 */
package com.pelnotro.vcars.me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class CarSelectActivity$$ARouter$$Autowired implements ISyringe {
    public  SerializationService serializationService;

    @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarSelectActivity substitute = (CarSelectActivity)target;
    substitute.brandSeriesProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
  }
}
