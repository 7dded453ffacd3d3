/*
 * Injects MainMeFragment's @Autowired field: inject casts the target and sets useCarProvider from
 * the ARouter route "/usecar/main", which must match the annotation's name.
 */
package com.pelnotro.vcars.me.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IUseCarProvider;

public class MainMeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given anything other than a MainMeFragment.
    MainMeFragment substitute = (MainMeFragment)target;
    substitute.useCarProvider = (IUseCarProvider) ARouter.getInstance().build("/usecar/main").navigation();
  }
}
