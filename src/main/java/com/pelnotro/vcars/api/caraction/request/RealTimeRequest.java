/*
 * Request for a real-time vehicle action, carrying the vehicle ID and st value alongside the
 * inherited header.
 */
package com.pelnotro.vcars.api.caraction.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 实时动作请求
 */
public class RealTimeRequest extends BaseRequestHeader {

    public String vehid;
    public String st;

    public RealTimeRequest(String vehid, String st){
        this.vehid = vehid;
        this.st = st;
    }
}
