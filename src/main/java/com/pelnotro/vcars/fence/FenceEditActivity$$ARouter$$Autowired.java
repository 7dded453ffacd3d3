/*
 * Fills FenceEditActivity's @Autowired field. inject looks up, through ARouter, the provider
 * registered under "/map/main", casts it to IMapProvider and stores it in mapProvider. It also
 * fetches the SerializationService.
 */
package com.pelnotro.vcars.fence;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMapProvider;

public class FenceEditActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FenceEditActivity substitute = (FenceEditActivity)target;
    substitute.mapProvider = (IMapProvider) ARouter.getInstance().build("/map/main").navigation();
  }
}
