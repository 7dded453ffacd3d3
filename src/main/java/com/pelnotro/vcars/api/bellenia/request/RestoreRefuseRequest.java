/*
 * Holds an apply id and a reason string for refusing a return. The constructor fills both fields,
 * and each has a public getter and setter as well as public field access.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class RestoreRefuseRequest extends BaseRequestHeader {

    public String applyid;
    public String reason;

    /**
     * Neither argument is checked, so null or empty values pass straight into the request.
     */
    public RestoreRefuseRequest(String applyid, String reason) {
        this.applyid = applyid;
        this.reason = reason;
    }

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
