/*
 * Request carrying only a vehicle ID plus the header built when the request is created.
 */
package com.pelnotro.vcars.api.caradmin.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 取消被授权请求
 */
public class CancelBeAuthRequest extends BaseRequestHeader {
    public String vehicleid;

    public CancelBeAuthRequest(String vehicleid){
        this.vehicleid = vehicleid;
    }
}
