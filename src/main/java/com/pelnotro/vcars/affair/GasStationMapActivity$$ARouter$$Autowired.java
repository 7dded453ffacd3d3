/*
 * Fills the activity's injected fields: it fetches ARouter's serialization service, then resolves
 * whatever is registered at the "/map/main" path and stores it in the activity's mapProvider
 * field.
 */
package com.pelnotro.vcars.affair;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMapProvider;

public class GasStationMapActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GasStationMapActivity substitute = (GasStationMapActivity)target;
    // The cast assumes the object registered at this path implements IMapProvider; anything else
    // makes inject throw ClassCastException.
    substitute.mapProvider = (IMapProvider) ARouter.getInstance().build("/map/main").navigation();
  }
}
