/*
 * Returns the vehicle record after an enterprise edits it; the field, getter and setter all refer
 * to the same single value.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

/**
 * 企业更新车辆信息
 */

public class EnterpriseVehicleUpdateResponse extends BaseResponseHeader {

    public VehicleInfo vehicle;            // 更新的车辆信息

    public VehicleInfo getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }
}
