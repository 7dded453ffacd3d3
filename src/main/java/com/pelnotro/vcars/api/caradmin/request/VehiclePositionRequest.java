/*
 * The enterprise ID is passed in explicitly and sent in the body, separate from the one the header
 * reads from storage.
 */
package com.pelnotro.vcars.api.caradmin.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 企业下所有车辆的位置请求
 */

public class VehiclePositionRequest extends BaseRequestHeader {
    public String enterpriseid;

    public VehiclePositionRequest(String enterpriseid){
        this.enterpriseid = enterpriseid;
    }
}
