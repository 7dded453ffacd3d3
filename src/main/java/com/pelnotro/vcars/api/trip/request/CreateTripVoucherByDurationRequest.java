/*
 * Carries a vehicle id plus start and end times as strings; the constructor stores them without
 * parsing, so neither order nor format is checked.
 */
package com.pelnotro.vcars.api.trip.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class CreateTripVoucherByDurationRequest extends BaseRequestHeader {
    public String vehicleid;
    public String starttime;
    public String endtime;

    public CreateTripVoucherByDurationRequest(String vehicleid, String starttime, String endtime) {
        this.vehicleid = vehicleid;
        this.starttime = starttime;
        this.endtime = endtime;
    }
}
