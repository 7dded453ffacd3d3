/*
 * Holds a user id and an enterprise id for looking up user information, both set by the only
 * constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 获取用户信息请求
 *
 */
public class UserInfoQueryRequest extends BaseRequestHeader
{
    /**
     * 用户id
     */
    public String userid;
    /**
     * 企业id
     */
    public String enterpriseid;

    public UserInfoQueryRequest(String userid, String enterpriseid)
    {
        super();
        this.userid = userid;
        this.enterpriseid = enterpriseid;
    }
}
