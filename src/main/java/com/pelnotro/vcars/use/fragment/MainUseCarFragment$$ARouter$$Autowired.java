/*
 * Fills MainUseCarFragment's fields through ARouter. inject looks up the serialization service,
 * casts the target and assigns messageProvider from the "/message/main" route, so the target must
 * be a MainUseCarFragment or the cast throws.
 */
package com.pelnotro.vcars.use.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMessageProvider;

public class MainUseCarFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainUseCarFragment substitute = (MainUseCarFragment)target;
    substitute.messageProvider = (IMessageProvider) ARouter.getInstance().build("/message/main").navigation();
  }
}
