/*
 * Fills the dependencies of a RecordTrackActivity: inject fetches the SerializationService from
 * ARouter into its own field, then casts the target to RecordTrackActivity and sets its
 * tripProvider to the provider built at route /trip/main.
 */
package com.pelnotro.vcars.use;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.ITripCarProvider;

public class RecordTrackActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordTrackActivity substitute = (RecordTrackActivity)target;
    substitute.tripProvider = (ITripCarProvider) ARouter.getInstance().build("/trip/main").navigation();
  }
}
