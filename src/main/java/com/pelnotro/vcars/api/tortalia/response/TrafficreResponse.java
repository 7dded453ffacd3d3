/*
 * Response holding a single VehicleAffairs object, exposed as a public field and through a getter
 * and setter.
 */
package com.pelnotro.vcars.api.tortalia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.tortalia.entity.VehicleAffairs;

public class TrafficreResponse extends BaseResponseHeader {

    public VehicleAffairs affairs;

    public VehicleAffairs getAffairs() {
        return affairs;
    }

    public void setAffairs(VehicleAffairs affairs) {
        this.affairs = affairs;
    }
}
