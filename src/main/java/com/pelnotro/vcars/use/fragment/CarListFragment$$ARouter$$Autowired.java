/*
 * Injects the route-bound providers into a CarListFragment. inject looks up ARouter's
 * SerializationService and keeps it in a field. It then casts the target and fills vehicleProvider
 * from route /vehicle/main and meProvider7 from /me/main, building and navigating each path.
 */
package com.pelnotro.vcars.use.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class CarListFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a CarListFragment.
    CarListFragment substitute = (CarListFragment)target;
    substitute.vehicleProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
    substitute.meProvider7 = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
  }
}
