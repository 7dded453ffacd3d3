/*
 * Resolves the route-named dependencies of a ReturnVehicleActivity: inject looks up a
 * SerializationService by type, then sets the activity's mapProvider from the "/map/main" route
 * and its imageProvider from the "/photo/main" route.
 */
package com.pelnotro.vcars.use;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.IShowImageProvider;

public class ReturnVehicleActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a ReturnVehicleActivity.
    ReturnVehicleActivity substitute = (ReturnVehicleActivity)target;
    substitute.mapProvider = (IMapProvider) ARouter.getInstance().build("/map/main").navigation();
    substitute.imageProvider = (IShowImageProvider) ARouter.getInstance().build("/photo/main").navigation();
  }
}
