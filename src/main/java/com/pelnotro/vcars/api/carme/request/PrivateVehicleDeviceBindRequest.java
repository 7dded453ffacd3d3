/*
 * Pairs a DeviceInfo with the id of the private vehicle it is bound to, both set together by the
 * only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.common.entity.DeviceInfo;

/**
 * 个人车辆绑定设备请求
 *
 */
public class PrivateVehicleDeviceBindRequest extends BaseRequestHeader
{

    /**
     * 设备信息
     */
    public DeviceInfo device;
    /**
     * 车辆ID
     */
    public String vehicleid;

    public PrivateVehicleDeviceBindRequest(DeviceInfo device, String vehicleid)
    {
        super();
        this.device = device;
        this.vehicleid = vehicleid;
    }
}
