/*
 * Carries one applyid, given to the only constructor, to look up that application's departure
 * record.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetDepartureVehicleRequest extends BaseRequestHeader {

    public String applyid;

    public GetDepartureVehicleRequest(String applyid) {
        this.applyid = applyid;
    }
}
