/*
 * Fills both @Autowired fields of TrafficreCarListNewActivity through ARouter: after fetching the
 * serialization service, inject stores the provider routed at "/vehicle/main" in vehicleProvider
 * and the one at "/me/main" in meProvider. Each path matches the name in the corresponding
 * annotation.
 */
package com.pelnotro.vcars.affair;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class TrafficreCarListNewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrafficreCarListNewActivity substitute = (TrafficreCarListNewActivity)target;
    substitute.vehicleProvider = (IVehicleBrandSeriesModelProvider)(ARouter.getInstance().build("/vehicle/main").navigation());
    substitute.meProvider = (IMeProvider)(ARouter.getInstance().build("/me/main").navigation());
  }
}
