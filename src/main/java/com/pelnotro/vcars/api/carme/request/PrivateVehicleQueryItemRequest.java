/*
 * Holds the id of one private vehicle to look up, set by the only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 查询个人用车请求
 *
 */
public class PrivateVehicleQueryItemRequest extends BaseRequestHeader
{
    /**
     * 车辆ID
     */
    public String vehicleid;

    public PrivateVehicleQueryItemRequest(String vehicleid)
    {
        super();
        this.vehicleid = vehicleid;
    }
}
