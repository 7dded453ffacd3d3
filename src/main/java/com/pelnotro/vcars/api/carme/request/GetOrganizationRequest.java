/*
 * Holds the enterprise id whose organization structure is requested, set by the only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 获取企业组织架构请求
 *
 */
public class GetOrganizationRequest extends BaseRequestHeader
{
    /**
     * 企业id
     */
    public String enterpriseid;

    public GetOrganizationRequest(String enterpriseid)
    {
        super();
        this.enterpriseid = enterpriseid;
    }
}
