/*
 * Request carrying only a vehicle id on top of the base request header.
 */
package com.pelnotro.vcars.api.tortalia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class TrafficreRequest extends BaseRequestHeader {
    public String vehicleid;

    public TrafficreRequest(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
