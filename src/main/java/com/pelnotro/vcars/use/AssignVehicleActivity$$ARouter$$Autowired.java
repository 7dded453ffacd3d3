/*
 * Fills the two provider fields of an AssignVehicleActivity through ARouter. inject casts its
 * argument to that activity and looks up each provider by the route path named in its @Autowired
 * annotation. It also stores the router's SerializationService in its own field.
 */
package com.pelnotro.vcars.use;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IShowImageProvider;

public class AssignVehicleActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other kind of object.
    AssignVehicleActivity substitute = (AssignVehicleActivity)target;
    substitute.meProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
    substitute.showImageProvider = (IShowImageProvider) ARouter.getInstance().build("/photo/main").navigation();
    
  }
}
