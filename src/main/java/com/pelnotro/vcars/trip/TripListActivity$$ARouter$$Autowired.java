/*
 * Fills the three provider fields of a TripListActivity by asking ARouter to navigate to each
 * route path and casting the result to the field's interface. The paths match the names in that
 * activity's @Autowired annotations.
 */
package com.pelnotro.vcars.trip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class TripListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TripListActivity, otherwise this cast throws ClassCastException before
    // any field is set.
    TripListActivity substitute = (TripListActivity)target;
    substitute.vehicleProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
    substitute.tripCarProvider = (ITripCarProvider) ARouter.getInstance().build("/trip/main").navigation();
    substitute.meProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
  }
}
