/*
 * Fills BaseActivity's routed fields when inject is called with a BaseActivity. It first looks up
 * the serialization service, then resolves the "/me/main" route and casts the result into
 * mMeProvider.
 */
package com.pelnotro.vcars.common.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMeProvider;

public class BaseActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseActivity substitute = (BaseActivity)target;
    substitute.mMeProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
  }
}
