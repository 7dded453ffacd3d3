/*
 * Adds an array of Company entries to ApiResponseBean's fields, exposed through getCompany().
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.Company;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

/**
 * 车辆保险投保公司
 */
public class InsCoInfoResponse extends ApiResponseBean {

    public Company[] company;

    public Company[] getCompany() {
        return company;
    }
}
