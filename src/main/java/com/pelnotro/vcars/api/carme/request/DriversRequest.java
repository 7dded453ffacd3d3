/*
 * Holds the enterprise id for a driver list request, set by the only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 驾驶员信息
 *
 */
public class DriversRequest extends BaseRequestHeader
{
    /**
     * 企业id
     */
    public String enterpriseid;

    public DriversRequest(String enterpriseid)
    {
        super();
        this.enterpriseid = enterpriseid;
    }

}
