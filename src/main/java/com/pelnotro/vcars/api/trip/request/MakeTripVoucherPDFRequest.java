/*
 * Wraps a single voucherid string, stored unchanged, for a voucher PDF request.
 */
package com.pelnotro.vcars.api.trip.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class MakeTripVoucherPDFRequest extends BaseRequestHeader {
    public String voucherid;

    public MakeTripVoucherPDFRequest(String voucherid) {
        this.voucherid = voucherid;
    }
}
