/*
 * Sends an integer type and an enterpriseid, both passed to the only constructor; there are no
 * setters, though the fields are public.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetApproverRequest extends BaseRequestHeader {
    public GetApproverRequest(int type, String enterpriseid) {
        this.type = type;
        this.enterpriseid = enterpriseid;
    }

    public int type;
    public String enterpriseid;
}
