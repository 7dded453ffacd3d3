/*
 * Response bean pairing an InsuranceView with an array of Insurance records, each in its own
 * public field with matching accessors.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.Insurance;
import com.pelnotro.vcars.compat.lib.affair.entity.InsuranceView;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetInsurancesResponse extends ApiResponseBean {

    public InsuranceView insurance;

    public Insurance[] insurances;

    /**
     * getInsurance returns the InsuranceView, not an element of insurances; getInsurances returns
     * the array.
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
