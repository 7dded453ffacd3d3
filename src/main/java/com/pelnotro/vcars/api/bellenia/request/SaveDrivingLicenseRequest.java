/*
 * Holds two driving license strings, the up and down sides, along with a user id. With no
 * argument-taking constructor, an instance starts with all three null and is filled through the
 * setters or the public fields; nothing here checks that both sides are present.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class SaveDrivingLicenseRequest extends BaseRequestHeader {

    public String drivinglicensedown;
    public String drivinglicenseup;
    public String userid;

    public String getDrivinglicensedown() {
        return drivinglicensedown;
    }

    public String getDrivinglicenseup() {
        return drivinglicenseup;
    }

    public String getUserid() {
        return userid;
    }

    public void setDrivinglicensedown(String drivinglicensedown) {
        this.drivinglicensedown = drivinglicensedown;
    }

    public void setDrivinglicenseup(String drivinglicenseup) {
        this.drivinglicenseup = drivinglicenseup;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
