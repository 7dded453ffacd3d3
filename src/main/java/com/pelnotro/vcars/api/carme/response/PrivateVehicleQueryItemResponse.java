/*
 * Wraps a single vehicle record from an ordinary employee's vehicle lookup; it can be read through
 * the public field or the getter.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

/**
 * 普通员工车辆查询一条数据
 */

public class PrivateVehicleQueryItemResponse extends BaseResponseHeader {

    public VehicleInfo vehicle;

    public VehicleInfo getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }
}
