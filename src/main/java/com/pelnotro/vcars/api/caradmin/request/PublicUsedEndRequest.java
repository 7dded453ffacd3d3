/*
 * Marks public use of a vehicle as ended; the enterprise ID here is its own field, separate from
 * the one in the header.
 */
package com.pelnotro.vcars.api.caradmin.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 公车结束使用
 */

public class PublicUsedEndRequest extends BaseRequestHeader {
    public String vehicleid;
    public String enterpriseid;

    public PublicUsedEndRequest(String vehicleid, String enterpriseid){
        this.vehicleid = vehicleid;
        this.enterpriseid = enterpriseid;
    }
}
