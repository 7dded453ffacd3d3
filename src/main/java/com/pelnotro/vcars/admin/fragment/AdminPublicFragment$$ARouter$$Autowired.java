/*
 * Resolves seven route-registered providers and writes them into an AdminPublicFragment. Each
 * field receives the object built from the path its @Autowired annotation names. After a type
 * lookup of the SerializationService, the target is cast once, and each provider is built from its
 * path and cast to its interface. The set is the same as the private variant's plus "/usecar/main"
 * for useCarProvider, and meProvider5 takes "/me/main".
 */
package com.pelnotro.vcars.admin.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IAffairCarProvider;
import com.pelnotro.vcars.common.provider.IRallaNexProvider;
import com.pelnotro.vcars.common.provider.IFenceProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IPluginProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IUseCarProvider;

public class AdminPublicFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast comes before any assignment, so an object of another class throws
    // ClassCastException with no field written.
    AdminPublicFragment substitute = (AdminPublicFragment)target;
    substitute.affairProvider = (IAffairCarProvider) ARouter.getInstance().build("/affair/main").navigation();
    substitute.tripProvider = (ITripCarProvider) ARouter.getInstance().build("/trip/main").navigation();
    substitute.fenceProvider = (IFenceProvider) ARouter.getInstance().build("/fence/main").navigation();
    substitute.rallaNexProvider = (IRallaNexProvider) ARouter.getInstance().build("/rallanex/main").navigation();
    substitute.pluginProvider = (IPluginProvider) ARouter.getInstance().build("/plugin/main").navigation();
    substitute.meProvider5 = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
    substitute.useCarProvider = (IUseCarProvider) ARouter.getInstance().build("/usecar/main").navigation();
  }
}
