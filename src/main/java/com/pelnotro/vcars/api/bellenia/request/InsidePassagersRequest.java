/*
 * Carries one apply id, set by the constructor and readable or replaceable later through either
 * the public field or the getter and setter pair.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class InsidePassagersRequest extends BaseRequestHeader {

    public String applyid;

    public InsidePassagersRequest(String applyid) {
        this.applyid = applyid;
    }

    public String getApplyid() {
        return applyid;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }
}
