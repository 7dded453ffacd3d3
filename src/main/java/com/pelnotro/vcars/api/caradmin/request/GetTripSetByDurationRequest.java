/*
 * Asks for a vehicle's trips between two times given as strings; nothing here checks that start
 * precedes end.
 */
package com.pelnotro.vcars.api.caradmin.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 时间段内获取汽车行程集
 */

public class GetTripSetByDurationRequest extends BaseRequestHeader {

    public String vehicleid;
    public String starttime;
    public String endtime;

    public GetTripSetByDurationRequest(String vehicleid, String starttime, String endtime){
        this.vehicleid = vehicleid;
        this.starttime = starttime;
        this.endtime = endtime;
    }
}
