/*
 * Response bean holding an STS value, built either empty or around a given STS, and rendered by
 * toString.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.entity.STS;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class UserTokenResponse extends ApiResponseBean {

    public STS sts;

    /**
     * Leaves sts null until the field is assigned.
     */
    public UserTokenResponse() {
    }

    @Override
    public String toString() {
        return "UserTokenResponse{" +
                "sts=" + sts +
                '}';
    }

    public UserTokenResponse(STS sts) {
        this.sts = sts;
    }

}
