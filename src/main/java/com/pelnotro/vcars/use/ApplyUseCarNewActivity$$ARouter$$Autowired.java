/*
 * Fills the three provider fields of an ApplyUseCarNewActivity by resolving each route path
 * through ARouter's navigation, after first resolving a SerializationService into its own field.
 * inject casts its target to that activity, so it must only be given one, and each path matches
 * that field's @Autowired name.
 */
package com.pelnotro.vcars.use;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IShowImageProvider;

public class ApplyUseCarNewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyUseCarNewActivity substitute = (ApplyUseCarNewActivity)target;
    substitute.mapProvider = (IMapProvider) ARouter.getInstance().build("/map/main").navigation();
    substitute.meProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
    substitute.imageProvider = (IShowImageProvider) ARouter.getInstance().build("/photo/main").navigation();
  }
}
