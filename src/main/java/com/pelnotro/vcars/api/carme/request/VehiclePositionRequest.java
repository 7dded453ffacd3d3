/*
 * Holds the enterprise id whose vehicle positions are requested, set by the only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class VehiclePositionRequest extends BaseRequestHeader
{
    /**
     * 企业的ID
     */
    public String enterpriseid;

    public VehiclePositionRequest(String enterpriseid)
    {
        super();
        this.enterpriseid = enterpriseid;
    }
}
