/*
 * Fills the two provider fields of AddOrDetailPrivateVehicleActivity by resolving the ARouter
 * paths "/vehicle/main" and "/trip/main", the same paths named in that activity's @Autowired
 * annotations.
 */
package com.pelnotro.vcars.me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class AddOrDetailPrivateVehicleActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddOrDetailPrivateVehicleActivity substitute = (AddOrDetailPrivateVehicleActivity)target;
    // The navigation result is cast to the provider interface, so a route bound to an unrelated
    // type throws ClassCastException here; an unresolved route leaves the field null, which the
    // activity checks before use.
    substitute.vehicleBrandProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
    substitute.tripCarProvider = (ITripCarProvider) ARouter.getInstance().build("/trip/main").navigation();
  }
}
