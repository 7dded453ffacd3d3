/*
 * Fills the three ARouter-injected provider fields of an AlarmListV1Activity. When inject is
 * called, it first looks up the serialization service, then resolves "/vehicle/main", "/trip/main"
 * and "/me/main" in turn. Each result is cast to the field's interface type, so each route must
 * resolve to an object implementing that interface.
 */
package com.pelnotro.vcars.fence;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class AlarmListV1Activity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlarmListV1Activity substitute = (AlarmListV1Activity) target;
    substitute.vehicleProvider = 
        (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
    substitute.tripProvider = (ITripCarProvider) ARouter.getInstance().build("/trip/main").navigation();
    substitute.meProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
  }
}
