/*
 * Holds the enterprise id whose managers are requested, set by the only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 获取管理员信息请求
 *
 */
public class GetManagersRequest extends BaseRequestHeader
{
    /**
     * 企业id
     */
    public String enterpriseid;

    public GetManagersRequest(String enterpriseid)
    {
        super();
        this.enterpriseid = enterpriseid;
    }
}
