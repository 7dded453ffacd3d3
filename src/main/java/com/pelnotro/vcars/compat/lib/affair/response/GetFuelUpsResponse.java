/*
 * Response bean wrapping an array of FuelUp entries; the setter stores the given array reference
 * and the getter returns it unchanged.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.FuelUp;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetFuelUpsResponse extends ApiResponseBean {

    public FuelUp[] fuelups;

    public FuelUp[] getFuelups() {
        return fuelups;
    }

    public void setFuelups(FuelUp[] fuelups) {
        this.fuelups = fuelups;
    }
}
