/*
 * ARouter injector for DiagnoseListActicity: inject casts the target and fills its two provider
 * fields by building the routes "/vehicle/main" and "/me/main", which match the names in those
 * fields' @Autowired annotations. It looks up a SerializationService first.
 */
package com.pelnotro.vcars.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class DiagnoseListActicity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Passing any other type of object fails at this cast.
    DiagnoseListActicity substitute = (DiagnoseListActicity) target;
    substitute.vehicleProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance()
        .build("/vehicle/main")
        .navigation();
    substitute.meProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
  }
}
