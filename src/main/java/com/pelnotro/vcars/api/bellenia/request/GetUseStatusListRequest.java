/*
 * Holds a date, an enterprise id and a start id as plain strings, copied unchanged from the
 * constructor arguments in that order, with no format or null checks.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetUseStatusListRequest extends BaseRequestHeader {
    public String date;
    public String enterpriseid;
    public String startid;

    public GetUseStatusListRequest(String date, String enterpriseid, String startid) {
        this.date = date;
        this.enterpriseid = enterpriseid;
        this.startid = startid;
    }
}
