/*
 * Fills the four provider fields of a VehicleLocationActivity by asking the ARouter singleton for
 * the object bound to each route path, one path per field, matching the names in that class's
 * @Autowired annotations. inject first stores ARouter's SerializationService in a public field,
 * then casts the target and assigns each provider in turn.
 */
package com.pelnotro.vcars.admin.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VehicleLocationActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a VehicleLocationActivity.
    VehicleLocationActivity substitute = (VehicleLocationActivity)target;
    substitute.tripCarProvider = (com.pelnotro.vcars.common.provider.ITripCarProvider) ARouter.getInstance().build("/trip/main").navigation();
    substitute.realTimeProvider = (com.pelnotro.vcars.common.provider.IRealTimeProvider) ARouter.getInstance().build("/realtime/main").navigation();
    substitute.rallaNexProvider = (com.pelnotro.vcars.common.provider.IRallaNexProvider) ARouter.getInstance().build("/rallanex/main").navigation();
    substitute.meProvider = (com.pelnotro.vcars.common.provider.IMeProvider) ARouter.getInstance().build("/me/main").navigation();
  }
}
