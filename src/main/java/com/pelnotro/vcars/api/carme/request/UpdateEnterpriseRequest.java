/*
 * Holds an enterprise's editable details (name, industry, area, introduction, image) plus the id
 * of the enterprise being changed. The empty constructor leaves everything null for filling
 * through the setters. The six-argument constructor sets all fields at once. Unlike
 * CreateEnterpriseRequest, there is no region code field.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 修改企业信息请求
 *
 */
public class UpdateEnterpriseRequest extends BaseRequestHeader
{
    /**
     * 企业名称
     */
    public String name;
    /**
     * 所属行业
     */
    public String industry;
    /**
     * 所属区域
     */
    public String area;
    /**
     * 企业简介
     */
    public String introduce;
    /**
     * 企业图片
     */
    public String enterpimage;
    /**
     * 企业id
     */
    public String enterpriseid;


    /**
     * The implicit super() call still runs, so the BaseRequestHeader setup matches the other
     * constructor.
     */
    public UpdateEnterpriseRequest()
    {}

    /**
     * enterpriseid comes first here although it is declared last. A call like new
     * UpdateEnterpriseRequest(id, name, industry, area, intro, image) maps each argument to the
     * field of the same name.
     */
    public UpdateEnterpriseRequest(String enterpriseid,String name,String industry,String area,String introduce,String enterpimage)
    {
        super();
        this.name = name;
        this.industry = industry;
        this.area = area;
        this.introduce = introduce;
        this.enterpimage = enterpimage;
        this.enterpriseid = enterpriseid;
    }

    public String getArea()
    {
        return area;
    }

    public String getEnterpimage()
    {
        return enterpimage;
    }

    public String getEnterpriseid()
    {
        return enterpriseid;
    }

    public String getIndustry()
    {
        return industry;
    }

    public String getIntroduce()
    {
        return introduce;
    }

    public String getName()
    {
        return name;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    public void setEnterpimage(String enterpimage)
    {
        this.enterpimage = enterpimage;
    }

    public void setEnterpriseid(String enterpriseid)
    {
        this.enterpriseid = enterpriseid;
    }

    public void setIndustry(String industry)
    {
        this.industry = industry;
    }

    public void setIntroduce(String introduce)
    {
        this.introduce = introduce;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
