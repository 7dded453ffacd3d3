/*
 * Adds an int state to the startid and enterpriseid of GetMyApplyListRequest; the constructor
 * order is startid, enterpriseid, state, and swapping the two strings still compiles.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetMyReceiveListRequest extends BaseRequestHeader {
    public GetMyReceiveListRequest(String startid, String enterpriseid, int state) {
        this.startid = startid;
        this.enterpriseid = enterpriseid;
        this.state =state;
    }
    public String enterpriseid;
    public String startid;
    public int state;
}
