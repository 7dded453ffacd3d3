/*
 * Response with one FuelUpView summary and an array of FuelUp records. FuelUpView comes from the
 * compat lib package, while FuelUp comes from api.tortalia.entity.
 */
package com.pelnotro.vcars.api.tortalia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.tortalia.entity.FuelUp;
import com.pelnotro.vcars.compat.lib.affair.entity.FuelUpView;

public class FueldiaryResponse extends BaseResponseHeader {

    public FuelUpView fuelup;

    public FuelUp[] fuelups;

    /**
     * The getters return the stored references directly, so absent data comes back as null.
     */
    public FuelUpView getFuelup() {
        return fuelup;
    }

    public FuelUp[] getFuelups() {
        return fuelups;
    }

    public void setFuelup(FuelUpView fuelup) {
        this.fuelup = fuelup;
    }

    public void setFuelups(FuelUp[] fuelups) {
        this.fuelups = fuelups;
    }
}
