/*
 * Holds the id of a single enterprise vehicle to look up, set by the only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 查询企业用车
 *
 */
public class EnterpriseVehicleQueryItemRequest extends BaseRequestHeader
{
    /**
     * 车辆id
     */
    public String vehicleid;

    public EnterpriseVehicleQueryItemRequest(String vehicleid)
    {
        super();
        this.vehicleid = vehicleid;
    }
}
