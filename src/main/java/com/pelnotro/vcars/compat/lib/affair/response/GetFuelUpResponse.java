/*
 * Response bean wrapping one FuelUpInfo in a public field, also reachable through a getter and
 * setter that share that field.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.FuelUpInfo;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetFuelUpResponse extends ApiResponseBean {

    public FuelUpInfo fuelup;

    public FuelUpInfo getFuelup() {
        return fuelup;
    }

    public void setFuelup(FuelUpInfo fuelup) {
        this.fuelup = fuelup;
    }
}
