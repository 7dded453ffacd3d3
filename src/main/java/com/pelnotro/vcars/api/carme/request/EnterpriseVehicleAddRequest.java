/*
 * Wraps one VehicleInfo for adding an enterprise vehicle. The constructor sets it, and the getter
 * and setter read or replace that same public field.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

/**
 * 添加企业用车请求
 *
 */
public class EnterpriseVehicleAddRequest extends BaseRequestHeader
{
    /**
     * 车辆信息
     */
    public VehicleInfo vehicle;

    public EnterpriseVehicleAddRequest(VehicleInfo vehicle)
    {
        super();
        this.vehicle = vehicle;
    }

    public VehicleInfo getVehicle()
    {
        return vehicle;
    }

    public void setVehicle(VehicleInfo vehicle)
    {
        this.vehicle = vehicle;
    }
}
