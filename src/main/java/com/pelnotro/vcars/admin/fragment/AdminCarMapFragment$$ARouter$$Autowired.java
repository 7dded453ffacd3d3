/*
 * Injects the six service providers that AdminCarMapFragment declares with @Autowired. For each
 * field it builds an ARouter route from the path in that field's annotation, navigates it and
 * casts the returned object to the field's interface type. The serialization service is looked up
 * first and kept in this object's own public field.
 */
package com.pelnotro.vcars.admin.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IRallaNexProvider;
import com.pelnotro.vcars.common.provider.IFenceProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IRealTimeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class AdminCarMapFragment$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be an AdminCarMapFragment, or this cast throws ClassCastException.
        AdminCarMapFragment substitute = (AdminCarMapFragment)target;
        // Each path string here must stay equal to the name in the matching @Autowired annotation,
        // since the lookup is by path alone.
        substitute.realTimeProvider = (IRealTimeProvider) ARouter.getInstance().build("/realtime/main").navigation();
        substitute.tripProvider = (ITripCarProvider) ARouter.getInstance().build("/trip/main").navigation();
        substitute.meProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
        substitute.vehicleBrandProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
        substitute.rallaNexProvider = (IRallaNexProvider) ARouter.getInstance().build("/rallanex/main").navigation();
        substitute.fenceProvider = (IFenceProvider) ARouter.getInstance().build("/fence/main").navigation();
    }
}
