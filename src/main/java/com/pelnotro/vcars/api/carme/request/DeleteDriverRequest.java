/*
 * Holds a driver's user id and an enterprise id for removing that driver, both set by the only
 * constructor.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 删除驾驶员
 *
 */
public class DeleteDriverRequest extends BaseRequestHeader
{
    /**
     * 驾驶员userid
     */
    public String userid;
    /**
     * 企业id
     */
    public String enterpriseid;

    public DeleteDriverRequest(String userid, String enterpriseid)
    {
        super();
        this.userid = userid;
        this.enterpriseid = enterpriseid;
    }
}
