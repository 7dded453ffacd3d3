/*
 * Response holding a list of AffairVehicle entries, with one plain getter and setter over the
 * public field.
 */
package com.pelnotro.vcars.api.tortalia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.tortalia.entity.AffairVehicle;

import java.util.List;

public class TrafficCarListResponse extends BaseResponseHeader {
    public List<AffairVehicle> affairvehicles;

    public List<AffairVehicle> getAffairvehicles() {
        return affairvehicles;
    }

    public void setAffairvehicles(List<AffairVehicle> affairvehicles) {
        this.affairvehicles = affairvehicles;
    }
}
