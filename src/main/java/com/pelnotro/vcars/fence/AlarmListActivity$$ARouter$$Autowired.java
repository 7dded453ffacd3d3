/*
 * Fills the ARouter-injected field of an AlarmListActivity. When inject is called with the
 * activity, it first looks up the serialization service, then resolves the "/vehicle/main" route
 * to the brand and series provider.
 */
package com.pelnotro.vcars.fence;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class AlarmListActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AlarmListActivity substitute = (AlarmListActivity)target;
        // The cast needs whatever "/vehicle/main" resolves to to implement
        // IVehicleBrandSeriesModelProvider.
        substitute.vehicleProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();

    }
}
