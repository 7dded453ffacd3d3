/*
 * Wraps the VehicleInfo carrying a private vehicle's edited details, set by the only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

/**
 * 编辑私有车辆请求
 *
 */
public class PrivateVehicleUpdateRequest extends BaseRequestHeader
{

    /**
     * 车辆信息
     */
    public VehicleInfo vehicle;

    public PrivateVehicleUpdateRequest(VehicleInfo vehicle)
    {
        super();
        this.vehicle = vehicle;
    }
}
