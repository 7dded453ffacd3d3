/*
 * Pairs an application id with a reason string; both are given at construction and can be replaced
 * later through the setters.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class AppointRefuseRequest extends BaseRequestHeader {
    /**
     * Both values are stored as given; null or empty input is not rejected here.
     */
    public AppointRefuseRequest(String applyid, String reason) {
        this.applyid = applyid;
        this.reason = reason;
    }

    public  String applyid;
    public String reason;

    public String getApplyid() {
        return applyid;
    }

    public String getReason() {
        return reason;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
