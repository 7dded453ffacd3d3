/*
 * Injects AuditVehicleActivity's provider fields by route. inject first fetches the
 * SerializationService, then casts the target and looks up the "/trip/main" and "/photo/main"
 * routes through ARouter, storing the results in tripCarProvider and photoProvider. The target
 * must be an AuditVehicleActivity or the cast throws.
 */
package com.pelnotro.vcars.use;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;

public class AuditVehicleActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuditVehicleActivity substitute = (AuditVehicleActivity)target;
    substitute.tripCarProvider = (ITripCarProvider) ARouter.getInstance().build("/trip/main").navigation();
    substitute.photoProvider = (IShowImageProvider) ARouter.getInstance().build("/photo/main").navigation();
  }
}
