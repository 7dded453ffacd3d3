/*
 * Holds two strings for a driving licence, an up value and a down value, with getters and setters;
 * their content is not checked here.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class GetDrivingLicenseResponse extends BaseResponseHeader {
    /**
     * The up and down values are independent, and either can be null if it is never set.
     */
    public String drivinglicenseup;
    public String drivinglicensedown;

    public String getDrivinglicenseup() {
        return drivinglicenseup;
    }

    public String getDrivinglicensedown() {
        return drivinglicensedown;
    }

    public void setDrivinglicenseup(String drivinglicenseup) {
        this.drivinglicenseup = drivinglicenseup;
    }

    public void setDrivinglicensedown(String drivinglicensedown) {
        this.drivinglicensedown = drivinglicensedown;
    }
}
