/*
 * Fills the @Autowired fields of TrafficreActivity through ARouter: inject fetches the
 * serialization service, casts the target, then looks up the provider routed at "/me/main" and
 * stores it in meProvider.
 */
package com.pelnotro.vcars.affair;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMeProvider;

public class TrafficreActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrafficreActivity substitute = (TrafficreActivity)target;
    substitute.meProvider = (IMeProvider)(ARouter.getInstance().build("/me/main").navigation());
  }
}
