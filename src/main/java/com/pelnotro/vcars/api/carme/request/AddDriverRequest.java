/*
 * Holds a driver's user id and an enterprise id, set together by the constructor after
 * BaseRequestHeader's constructor runs.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 添加驾驶员
 *
 */
public class AddDriverRequest extends BaseRequestHeader
{
    /**
     * 驾驶员userid
     */
    public String userid;
    /**
     * 企业id
     */
    public String enterpriseid;

    public AddDriverRequest(String userid, String enterpriseid)
    {
        super();
        this.userid = userid;
        this.enterpriseid = enterpriseid;
    }
}
