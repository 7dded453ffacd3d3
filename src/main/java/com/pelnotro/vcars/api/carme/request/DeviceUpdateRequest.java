/*
 * Groups a DeviceInfo, the id of the vehicle it belongs to, and the phone number and SMS code that
 * apply only to the box type noted on those fields. All four are set by the only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.common.entity.DeviceInfo;

/**
 * 更新车辆设备请求
 *
 */
public class DeviceUpdateRequest extends BaseRequestHeader
{

    /**
     * 设备信息
     */
    public DeviceInfo device;
    /**
     * 车辆ID
     */
    public String vehicleid;
    /**
     * 验证手机号，当device.deviceid是北斗盒子时，该字段才有意义，其他时候都为null
     */
    public String mobile;
    /**
     * 验证短信验证码，当device.deviceid是北斗盒子时，该字段才有意义，其他时候都为null
     */
    public String checkcode;

    /**
     * Takes the values in field order. Nothing here checks that mobile and checkcode are null for
     * other device types, so the caller has to pass null itself.
     */
    public DeviceUpdateRequest(DeviceInfo device, String vehicleid, String mobile, String checkcode)
    {
        super();
        this.device = device;
        this.vehicleid = vehicleid;
        this.mobile = mobile;
        this.checkcode = checkcode;
    }
}
