/*
 * Names a private vehicle and the device type to unbind, using the codes noted on devicetype.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 取消绑定设备请求
 *
 */
public class PrivateVehicleDeviceUnbindRequest extends BaseRequestHeader
{

    /**
     * 车辆ID
     */
    public String vehicleid;
    /**
     * 设备类型（0）ADAS，（1）BSD，（2）北斗
     */
    public int devicetype;

    /**
     * devicetype is stored unchecked, so a value such as 7 passes through as is.
     */
    public PrivateVehicleDeviceUnbindRequest(String vehicleid, int devicetype)
    {
        super();
        this.vehicleid = vehicleid;
        this.devicetype = devicetype;
    }
}
