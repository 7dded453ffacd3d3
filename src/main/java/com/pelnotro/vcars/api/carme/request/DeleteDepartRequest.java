package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 删除部门信息
 *
 */
public class DeleteDepartRequest extends BaseRequestHeader
{
    /**
     * 部门id
     */
    public String id;
}
