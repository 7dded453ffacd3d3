/*
 * Adds a boolean isneeddriver, false unless set, to every field of ApplyPriVehRequest.
 */
package com.pelnotro.vcars.api.bellenia.request;

public class ApplyPubVehRequest extends ApplyPriVehRequest {
    public boolean isneeddriver;

    public boolean isIsneeddriver() {
        return isneeddriver;
    }

    public void setIsneeddriver(boolean isneeddriver) {
        this.isneeddriver = isneeddriver;
    }
}
