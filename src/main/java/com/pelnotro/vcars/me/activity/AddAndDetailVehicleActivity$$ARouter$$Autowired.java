/*
 * Injects the four service providers into an AddAndDetailVehicleActivity. It resolves each ARouter
 * route path and casts the returned object to the field's interface.
 */
package com.pelnotro.vcars.me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IUseCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class AddAndDetailVehicleActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be an AddAndDetailVehicleActivity, or the cast throws ClassCastException.
    AddAndDetailVehicleActivity substitute = (AddAndDetailVehicleActivity)target;
    // Each path matches the name in that field's @Autowired annotation, and a route that yields
    // any other type fails the cast.
    substitute.vehicleProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
    substitute.meProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
    substitute.tripProvider = (ITripCarProvider) ARouter.getInstance().build("/trip/main").navigation();
    substitute.useCarProvider = (IUseCarProvider) ARouter.getInstance().build("/usecar/main").navigation();
  }
}
