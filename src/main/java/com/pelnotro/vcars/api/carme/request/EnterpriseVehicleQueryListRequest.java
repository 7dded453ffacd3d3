/*
 * Holds the enterprise id whose vehicle list is requested, set by the only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 查询企业用车列表请求
 *
 */
public class EnterpriseVehicleQueryListRequest extends BaseRequestHeader
{
    /**
     * 企业ID
     */
    public String enterpriseid;

    public EnterpriseVehicleQueryListRequest(String enterpriseid)
    {
        super();
        this.enterpriseid = enterpriseid;
    }
}
