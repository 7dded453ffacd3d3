/*
 * Request holding a vehicle id and a startid, both given to the constructor, on top of what
 * BaseRequestHeader provides.
 */
package com.pelnotro.vcars.api.fence.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class AlarmRecordRequest extends BaseRequestHeader{

    public String vehicleid;
    public String startid;

    public AlarmRecordRequest(String vehicleid, String startid){
        this.vehicleid = vehicleid;
        this.startid = startid;
    }
}
