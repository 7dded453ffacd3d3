/*
 * Names the record to delete by an applyid that is passed to the only constructor.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class DelUseVehicleRequest extends BaseRequestHeader {
    public DelUseVehicleRequest(String applyid) {
        this.applyid = applyid;
    }

    public String applyid;
}
