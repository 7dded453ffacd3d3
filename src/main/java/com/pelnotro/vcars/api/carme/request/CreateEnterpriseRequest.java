/*
 * Holds the details for creating an enterprise: region code, name, industry, area name,
 * introduction and image. The six-argument constructor is the only one, so every instance starts
 * with all six fields set from it. The getters and setters then read or replace single fields,
 * which are also public.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 新建企业请求
 *
 */
public class CreateEnterpriseRequest extends BaseRequestHeader
{
    /**
     * 行政区域编码
     */
    public String code;
    /**
     * 企业名称
     */
    public String name;
    /**
     * 所属行业
     */
    public String industry;
    /**
     * 所属区域名称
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
     * All six parameters are Strings taken by position, so swapping two, such as name and
     * industry, still compiles and stores each value in the other's field.
     */
    public CreateEnterpriseRequest(String code,String name,String industry,String area,String introduce,String enterpimage)
    {
        super();
        this.code = code;
        this.name = name;
        this.industry = industry;
        this.area = area;
        this.introduce = introduce;
        this.enterpimage = enterpimage;
    }

    public String getArea()
    {
        return area;
    }

    public String getCode()
    {
        return code;
    }

    public String getEnterpimage()
    {
        return enterpimage;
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

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setEnterpimage(String enterpimage)
    {
        this.enterpimage = enterpimage;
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
