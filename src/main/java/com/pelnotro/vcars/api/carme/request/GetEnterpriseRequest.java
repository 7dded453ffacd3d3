/*
 * Holds the id of the enterprise to fetch, set by the only constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 获取企业信息请求
 *
 */
public class GetEnterpriseRequest extends BaseRequestHeader
{
    /**
     * id
     */
    public String id;

    public GetEnterpriseRequest(String id)
    {
        super();
        this.id = id;
    }
}
