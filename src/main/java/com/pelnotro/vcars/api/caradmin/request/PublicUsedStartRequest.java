/*
 * Marks public use of a vehicle as started, with a body enterprise ID passed in rather than taken
 * from the header.
 */
package com.pelnotro.vcars.api.caradmin.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 公车开始使用请求
 */
public class PublicUsedStartRequest extends BaseRequestHeader {
    public String vehicleid;
    public String enterpriseid;

    public PublicUsedStartRequest(String vehicleid, String enterpriseid){
        this.vehicleid = vehicleid;
        this.enterpriseid = enterpriseid;
    }
}
