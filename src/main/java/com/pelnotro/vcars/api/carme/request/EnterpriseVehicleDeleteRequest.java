/*
 * Holds a vehicle id and the enterprise id it is removed from, both set in one call by the only
 * constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 删除企业用车请求
 *
 */
public class EnterpriseVehicleDeleteRequest extends BaseRequestHeader
{
    /**
     * 车辆ID
     */
    public String vehicleid;
    /**
     * 企业ID
     */
    public String enterpriseid;

    public EnterpriseVehicleDeleteRequest(String vehicleid, String enterpriseid)
    {
        super();
        this.vehicleid = vehicleid;
        this.enterpriseid = enterpriseid;
    }
}
