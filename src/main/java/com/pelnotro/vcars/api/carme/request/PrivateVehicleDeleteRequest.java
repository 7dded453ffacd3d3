/*
 * Holds the id of the private vehicle to delete, set by the only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 删除个人用车请求
 *
 */
public class PrivateVehicleDeleteRequest extends BaseRequestHeader
{
    /**
     * 车辆ID
     */
    public String vehicleid;

    public PrivateVehicleDeleteRequest(String vehicleid)
    {
        super();
        this.vehicleid = vehicleid;
    }
}
