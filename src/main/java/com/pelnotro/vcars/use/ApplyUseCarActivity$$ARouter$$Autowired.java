/*
 * Fills the two provider fields of an ApplyUseCarActivity with the services that ARouter has
 * registered under the paths /map/main and /me/main. It also fetches a SerializationService into
 * its own field.
 */
package com.pelnotro.vcars.use;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;

/**
 *
 * ARouter的注解自动装载工具
 *
 */
public class ApplyUseCarActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException when target is not an ApplyUseCarActivity.
    ApplyUseCarActivity substitute = (ApplyUseCarActivity)target;
    substitute.mapProvider = (IMapProvider)ARouter.getInstance().build("/map/main").navigation();
    substitute.meProvider = (IMeProvider)ARouter.getInstance().build("/me/main").navigation();
  }
}
