/*
 * Fills TrafficreRemindActivity's imageProvider by resolving the "/photo/main" route through
 * ARouter and casting the result to IShowImageProvider. The serialization service is looked up
 * first and kept in a field.
 */
package com.pelnotro.vcars.affair;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IShowImageProvider;

public class TrafficreRemindActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target passed to inject must be a TrafficreRemindActivity, or this cast throws
    // ClassCastException.
    TrafficreRemindActivity substitute = (TrafficreRemindActivity)target;
    substitute.imageProvider = (IShowImageProvider) ARouter.getInstance().build("/photo/main").navigation();
  }
}
