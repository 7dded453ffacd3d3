/*
 * Response with one InsuranceView and an array of Insurance records. Each has a plain getter and
 * setter over the public field.
 */
package com.pelnotro.vcars.api.tortalia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.tortalia.entity.Insurance;
import com.pelnotro.vcars.api.tortalia.entity.InsuranceView;

public class InsuranceResponse extends BaseResponseHeader {
    public InsuranceView insurance;

    public Insurance[] insurances;

    /**
     * Returns the field itself, so a missing summary comes back as null.
     */
    public InsuranceView getInsurance() {
        return insurance;
    }

    public Insurance[] getInsurances() {
        return insurances;
    }

    public void setInsurance(InsuranceView insurance) {
        this.insurance = insurance;
    }

    public void setInsurances(Insurance[] insurances) {
        this.insurances = insurances;
    }
}
