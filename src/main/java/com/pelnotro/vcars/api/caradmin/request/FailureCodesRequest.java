/*
 * Request for a vehicle's failure codes, sending just its ID with the shared header.
 */
package com.pelnotro.vcars.api.caradmin.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 故障码请求
 */

public class FailureCodesRequest extends BaseRequestHeader {

    public String vehicleid;

    public FailureCodesRequest(String vehicleid){
        this.vehicleid = vehicleid;
    }
}
