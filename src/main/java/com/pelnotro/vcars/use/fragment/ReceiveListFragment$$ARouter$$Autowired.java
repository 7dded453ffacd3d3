/*
 * Fills the two provider fields of a ReceiveListFragment by looking each one up through ARouter by
 * path. Each path string must match the name on that field's @Autowired annotation.
 */
package com.pelnotro.vcars.use.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class ReceiveListFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means any target other than a ReceiveListFragment throws ClassCastException before
    // a provider is set.
    ReceiveListFragment substitute = (ReceiveListFragment)target;
    substitute.meProvider = (IMeProvider)ARouter.getInstance().build("/me/main").navigation();
    substitute.vehicleProvider = (IVehicleBrandSeriesModelProvider)ARouter.getInstance().build("/vehicle/main").navigation();
  }
}
