/*
 * Adds no fields of its own and holds only what BaseRequestHeader defines.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 离开企业请求
 *
 */
public class LeaveEnterpriseRequest extends BaseRequestHeader
{

    public LeaveEnterpriseRequest()
    {
        super();
    }
}
