package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 删除人员信息
 *
 */
public class DeletePersonRequest extends BaseRequestHeader
{
    /**
     * 用户id
     */
    public String id;
}
