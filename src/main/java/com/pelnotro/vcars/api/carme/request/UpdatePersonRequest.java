package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 更新人员信息
 *
 */
public class UpdatePersonRequest extends BaseRequestHeader
{
    /**
     * 用户id
     */
    public String id;
    /**
     * 人员名称
     */
    public String username;
    /**
     * 人员邮箱
     */
    public String email;
    /**
     * 人员电话
     */
    public String phone;
    /**
     * 人员是否为司机
     */
    public boolean isdriver;
    /**
     * 部门id
     */
    public String departid;
    /**
     * 企业id
     */
    public String enterpriseid;
}
