/*
 * Fills the dependencies of UseCarArrangeActivity. inject fetches the serialization service
 * through ARouter, casts the target to the activity and sets its brandSeriesProvider from the
 * route "/vehicle/main", which matches that field's Autowired name.
 */
package com.pelnotro.vcars.use;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class UseCarArrangeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UseCarArrangeActivity substitute = (UseCarArrangeActivity)target;
    substitute.brandSeriesProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
  }
}
