/*
 * Request to view a vehicle's authorizations, sending only its ID with the header.
 */
package com.pelnotro.vcars.api.caradmin.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 查看车辆授权
 */
public class GetAuthRequest extends BaseRequestHeader {
    public String vehicleid;

    public GetAuthRequest(String vehicleid){
        this.vehicleid = vehicleid;
    }
}
