/*
 * Fills AdminCarListFragment's @Autowired provider fields when inject is called with that
 * fragment, resolving each route through ARouter. A route that resolves to nothing leaves its
 * field null, and the fragment null-checks most of these providers before use.
 */
package com.pelnotro.vcars.admin.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IRallaNexProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IRealTimeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class AdminCarListFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetches the serialization service; no field below reads it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AdminCarListFragment, or the cast throws ClassCastException.
    AdminCarListFragment substitute = (AdminCarListFragment)target;
    substitute.realTimeProvider = (IRealTimeProvider) ARouter.getInstance().build("/realtime/main").navigation();
    substitute.tripCarProvider = (ITripCarProvider) ARouter.getInstance().build("/trip/main").navigation();
    substitute.meProvider2 = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
    // This must run before initView, which passes this provider into the adapter.
    substitute.vehicleBrandSeriesModelProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
    substitute.rallaNexProvider = (IRallaNexProvider) ARouter.getInstance().build("/rallanex/main").navigation();
  }
}
