/*
 * A request carrying one enterprise id; the constructor runs the header's no-argument constructor
 * first, then stores the id as given.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 获取用车配置请求
 *
 */
public class GetUseVehicleConfigRequest extends BaseRequestHeader
{
    /**
     * 企业id
     */
    public String enterpriseid;

    public GetUseVehicleConfigRequest(String enterpriseid)
    {
        super();
        this.enterpriseid = enterpriseid;
    }
}
