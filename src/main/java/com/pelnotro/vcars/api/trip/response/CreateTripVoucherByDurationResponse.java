/*
 * Holds two string values, url and voucherid, on top of the fields inherited from
 * BaseResponseHeader; each can be read and written directly or through its getter and setter.
 */
package com.pelnotro.vcars.api.trip.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class CreateTripVoucherByDurationResponse extends BaseResponseHeader {

    public String url;
    public String voucherid;

    public String getUrl() {
        return url;
    }

    public String getVoucherid() {
        return voucherid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoucherid(String voucherid) {
        this.voucherid = voucherid;
    }
}
