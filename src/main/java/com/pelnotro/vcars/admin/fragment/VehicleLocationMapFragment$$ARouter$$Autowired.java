/*
 * Fills a VehicleLocationMapFragment's two provider fields by looking each up through ARouter
 * under its path, and also fetches the serialization service into a field. inject casts its
 * argument to the fragment, so any other object throws ClassCastException.
 */
package com.pelnotro.vcars.admin.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IFenceProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class VehicleLocationMapFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VehicleLocationMapFragment substitute = (VehicleLocationMapFragment)target;
    // The paths match the fields' @Autowired names, and each navigation result is cast to the
    // field's type.
    substitute.vehicleProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
    substitute.fenceProvider = (IFenceProvider) ARouter.getInstance().build("/fence/main").navigation();
  }
}
