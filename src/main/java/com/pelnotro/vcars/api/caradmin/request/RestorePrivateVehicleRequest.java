/*
 * Request keyed by an apply ID with start and end times as strings, sent with a header built at
 * construction time.
 */
package com.pelnotro.vcars.api.caradmin.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class RestorePrivateVehicleRequest extends BaseRequestHeader {

    public String applyid;
    public String starttime;
    public String endtime;

    public RestorePrivateVehicleRequest(String applyid, String starttime, String endtime){
        this.applyid = applyid;
        this.starttime = starttime;
        this.endtime = endtime;
    }
}
