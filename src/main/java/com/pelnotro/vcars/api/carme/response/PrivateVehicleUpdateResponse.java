/*
 * Returns the private vehicle record after an edit; the public field and its getter and setter
 * refer to the same value.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

/**
 * 私有车编辑
 */

public class PrivateVehicleUpdateResponse extends BaseResponseHeader {

    public VehicleInfo vehicle;

    public VehicleInfo getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }
}
