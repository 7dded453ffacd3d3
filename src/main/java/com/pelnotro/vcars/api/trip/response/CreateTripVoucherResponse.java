/*
 * Carries a url and a voucherid string alongside the BaseResponseHeader fields, with the same
 * shape as the by-duration variant: public fields plus plain getters and setters.
 */
package com.pelnotro.vcars.api.trip.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class CreateTripVoucherResponse extends BaseResponseHeader {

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
