/*
 * Sends a startid and an enterpriseid; the constructor takes startid first, and since both are
 * strings, swapped arguments still compile.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetMyApplyListRequest extends BaseRequestHeader {

    public GetMyApplyListRequest(String startid, String enterpriseid) {
        this.startid = startid;
        this.enterpriseid = enterpriseid;
    }

    public String enterpriseid;
    public String startid;
}
