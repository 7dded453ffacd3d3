/*
 * Returns the vehicle an enterprise just added; the public field, getter and setter all read and
 * write one shared value.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

/**
 * 企业添加车
 */

public class EnterpriseVehicleAddResponse extends BaseResponseHeader {

    public VehicleInfo vehicle;

    public VehicleInfo getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }
}
