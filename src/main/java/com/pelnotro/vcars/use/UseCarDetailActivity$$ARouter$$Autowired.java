/*
 * Fills the route-annotated provider fields of UseCarDetailActivity when the router injects into
 * it, looking up each service by its route path and casting it to that field's interface.
 */
package com.pelnotro.vcars.use;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class UseCarDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The router's target is cast without a check, so inject must only be handed a
    // UseCarDetailActivity; any other object throws ClassCastException here.
    UseCarDetailActivity substitute = (UseCarDetailActivity)target;
    // Each path matches the name in the corresponding Autowired annotation on the activity field.
    substitute.tripProvider = (ITripCarProvider)ARouter.getInstance().build("/trip/main").navigation();
    substitute.meProvider = (IMeProvider)ARouter.getInstance().build("/me/main").navigation();
    substitute.vehicleProvider = (IVehicleBrandSeriesModelProvider)ARouter.getInstance().build("/vehicle/main").navigation();
    substitute.mapProvider = (IMapProvider)ARouter.getInstance().build("/map/main").navigation();
    substitute.imageProvider = (IShowImageProvider)ARouter.getInstance().build("/photo/main").navigation();
  }
}
