/*
 * Carries one applyid for the mileage and cost call; it is set in the constructor and can also be
 * changed through the setter.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class CompMileAndCostRequest extends BaseRequestHeader {

    public CompMileAndCostRequest(String applyid) {
        this.applyid = applyid;
    }

    public String applyid;

    public String getApplyid() {
        return applyid;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }
}
