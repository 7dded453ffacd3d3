/*
 * Fills the route-injected fields of a MessageListActivity. inject casts its target to that
 * activity, so it must be given one. It fetches the SerializationService into its own field, then
 * sets the activity's imageProvider to whatever ARouter builds for the /photo/main path.
 */
package com.pelnotro.vcars.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IShowImageProvider;

public class MessageListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

    @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListActivity t = (MessageListActivity)target;
    t.imageProvider = (IShowImageProvider)ARouter.getInstance().build("/photo/main").navigation();
  }
}
