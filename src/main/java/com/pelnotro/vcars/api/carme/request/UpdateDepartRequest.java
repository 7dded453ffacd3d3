package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 修改部门信息
 *
 */
public class UpdateDepartRequest extends BaseRequestHeader
{
    /**
     * 部门id
     */
    public String id;
    /**
     * 部门名称
     */
    public String name;
    /**
     * 上级部门id
     */
    public String parentdepartid;
    /**
     * 企业id
     */
    public String enterpriseid;
    /**
     * 部门负责人id
     */
    public String leaderid;
}
