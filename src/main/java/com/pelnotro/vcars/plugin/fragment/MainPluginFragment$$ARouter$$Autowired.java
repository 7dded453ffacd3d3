/*
 * Injects ARouter dependencies into MainPluginFragment. It resolves each @Autowired provider field
 * by building its route path and calling navigation, then assigning the cast result.
 */
package com.pelnotro.vcars.plugin.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IAffairCarProvider;
import com.pelnotro.vcars.common.provider.IFenceProvider;

public class MainPluginFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched on every inject call, before the fields are filled.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainPluginFragment substitute = (MainPluginFragment)target;
    // The paths match the names in the fields' @Autowired annotations, and each result is cast to
    // that field's interface type.
    substitute.affairCarProvider = (IAffairCarProvider) ARouter.getInstance().build("/affair/main").navigation();
    substitute.fenceProvider = (IFenceProvider) ARouter.getInstance().build("/fence/main").navigation();
  }
}
