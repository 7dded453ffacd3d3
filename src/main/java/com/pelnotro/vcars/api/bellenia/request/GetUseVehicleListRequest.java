/*
 * Bundles an integer query type with a query value string and a start id; nothing here checks
 * which querytype values are allowed or whether queryvalue fits them.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetUseVehicleListRequest extends BaseRequestHeader {

    public int querytype;
    public String queryvalue;
    public String startid;

    public GetUseVehicleListRequest(int querytype, String queryvalue, String startid) {
        this.querytype = querytype;
        this.queryvalue = queryvalue;
        this.startid = startid;
    }
}
