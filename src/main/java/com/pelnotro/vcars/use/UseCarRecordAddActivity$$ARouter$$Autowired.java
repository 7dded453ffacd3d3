/*
 * Fills the target activity's three provider fields when inject is called, looking each one up by
 * route path through the ARouter singleton. The target must be a UseCarRecordAddActivity, or the
 * cast fails.
 */
package com.pelnotro.vcars.use;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IShowImageProvider;

public class UseCarRecordAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UseCarRecordAddActivity substitute = (UseCarRecordAddActivity)target;
    // Each route path matches the @Autowired name on the activity field, and each cast assumes the
    // object registered at that path implements the field's interface.
    substitute.mapProvider = (IMapProvider)ARouter.getInstance().build("/map/main").navigation();
    substitute.meProvider = (IMeProvider)ARouter.getInstance().build("/me/main").navigation();
    substitute.imageProvider = (IShowImageProvider)ARouter.getInstance().build("/photo/main").navigation();
  }
}
