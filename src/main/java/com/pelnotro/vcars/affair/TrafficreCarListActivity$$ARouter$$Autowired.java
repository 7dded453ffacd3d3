/*
 * Fills the @Autowired field of TrafficreCarListActivity through ARouter: inject fetches the
 * serialization service, casts the target, then stores the provider routed at "/vehicle/main" in
 * vehicleProvider, the same path named in the activity's annotation.
 */
package com.pelnotro.vcars.affair;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class TrafficreCarListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrafficreCarListActivity substitute = (TrafficreCarListActivity)target;
    substitute.vehicleProvider = (IVehicleBrandSeriesModelProvider)(ARouter.getInstance().build("/vehicle/main").navigation());
  }
}
