/*
 * Adds applyuserid to every field inherited from ApplyPubVehRequest and ApplyPriVehRequest.
 */
package com.pelnotro.vcars.api.bellenia.request;

public class DirectAppVehRequest extends ApplyPubVehRequest {
    public String applyuserid;//申请用户ID

    public String getApplyuserid() {
        return applyuserid;
    }

    public void setApplyuserid(String applyuserid) {
        this.applyuserid = applyuserid;
    }
}
