/*
 * Pairs a trip id with a vehicle id; both are Strings, so arguments passed in swapped order still
 * compile unnoticed.
 */
package com.pelnotro.vcars.api.trip.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class CreateTripVoucherRequest extends BaseRequestHeader {
    public String tripid;
    public String vehicleid;

    public CreateTripVoucherRequest(String tripid, String vehicleid) {
        this.tripid = tripid;
        this.vehicleid = vehicleid;
    }
}
