/*
 * ARouter injection helper: inject casts the target to CarSelectPopup and fills its provider from
 * the route "/vehicle/main".
 */
package com.pelnotro.vcars.fence.view;

import fence.dialog.CarSelectPopup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class SelectPopupWindow$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarSelectPopup substitute = (CarSelectPopup)target;
    // A target of any other type makes the cast throw ClassCastException.
    substitute.provider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
  }
}
