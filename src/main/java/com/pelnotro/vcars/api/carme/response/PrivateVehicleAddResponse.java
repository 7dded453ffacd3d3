/*
 * Returns the record of the private vehicle an ordinary employee just added; the field, getter and
 * setter share one value.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

/**
 * 普通员工添加车
 */

public class PrivateVehicleAddResponse extends BaseResponseHeader {

    public VehicleInfo vehicle;

    public VehicleInfo getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }
}
