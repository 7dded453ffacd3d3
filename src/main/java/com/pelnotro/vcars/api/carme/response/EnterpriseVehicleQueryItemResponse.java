/*
 * Wraps one vehicle record from an enterprise vehicle lookup; it can be read through the public
 * field or through the getter.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

/**
 * 企业查询一条车辆信息
 */

public class EnterpriseVehicleQueryItemResponse extends BaseResponseHeader {

    public VehicleInfo vehicle;

    public VehicleInfo getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }
}
