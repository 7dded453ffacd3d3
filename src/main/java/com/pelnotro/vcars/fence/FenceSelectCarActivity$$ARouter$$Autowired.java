/*
 * Fills the injected fields of a FenceSelectCarActivity: inject looks up the serialization service
 * through ARouter, then sets the activity's vehicleProvider to whatever is registered at the
 * "/vehicle/main" path.
 */
package com.pelnotro.vcars.fence;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

public class FenceSelectCarActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FenceSelectCarActivity substitute = (FenceSelectCarActivity)target;
        // The cast requires the target to be a FenceSelectCarActivity; any other object throws
        // ClassCastException.
        substitute.vehicleProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
    }
}
