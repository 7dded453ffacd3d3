/*
 * Response bean holding one VehicleAffairs value, set through its constructor and rendered by
 * toString.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.VehicleAffairs;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetOverviewResponse extends ApiResponseBean {

    public VehicleAffairs affairs;

    /**
     * This is the sole constructor, so no no-argument form exists; the argument is stored as
     * given.
     */
    public GetOverviewResponse(VehicleAffairs affairs) {
        this.affairs = affairs;
    }


    @Override
    public String toString() {
        return "GetOverviewResponse{" +
                "affairs=" + affairs +
                '}';
    }
}
