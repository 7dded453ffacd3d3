/*
 * Adds one public url string, supplied through its only constructor, to the inherited
 * BaseResponseHeader fields.
 */
package com.pelnotro.vcars.api.trip.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class MakeTripVoucherPDFResponse extends BaseResponseHeader {


    public MakeTripVoucherPDFResponse(String url){
        this.url = url;
    }

    public String url;

}
