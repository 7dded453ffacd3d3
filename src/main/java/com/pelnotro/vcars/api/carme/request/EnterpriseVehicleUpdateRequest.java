/*
 * Wraps the VehicleInfo carrying an enterprise vehicle's changed details, set by the only
 * constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

public class EnterpriseVehicleUpdateRequest extends BaseRequestHeader
{
    /**
     * 车辆信息
     */
    public VehicleInfo vehicle;

    public EnterpriseVehicleUpdateRequest(VehicleInfo vehicle)
    {
        super();
        this.vehicle = vehicle;
    }
}
