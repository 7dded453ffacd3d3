/*
 * Fills the messageProvider field of an AdminIndexFragment with the provider registered under the
 * "/message/main" route, cast to IMessageProvider, after looking up the SerializationService by
 * type.
 */
package com.pelnotro.vcars.admin.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMessageProvider;

public class AdminIndexFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AdminIndexFragment, or this cast throws ClassCastException.
    AdminIndexFragment substitute = (AdminIndexFragment)target;
    substitute.messageProvider = (IMessageProvider) ARouter.getInstance().build("/message/main").navigation();
  }
}
