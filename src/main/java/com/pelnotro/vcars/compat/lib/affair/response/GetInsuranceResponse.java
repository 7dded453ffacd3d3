/*
 * Response bean holding one InsuranceInfo in a public field, read and written either directly or
 * through getInsurance and setInsurance.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.InsuranceInfo;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetInsuranceResponse extends ApiResponseBean {

    public InsuranceInfo insurance;

    public InsuranceInfo getInsurance() {
        return insurance;
    }

    public void setInsurance(InsuranceInfo insurance) {
        this.insurance = insurance;
    }

}
