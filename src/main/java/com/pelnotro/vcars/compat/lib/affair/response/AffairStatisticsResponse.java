/*
 * Response bean that carries a single AffairsStatistics value on top of the ApiResponseBean base,
 * exposed as a public field and rendered by toString.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.AffairsStatistics;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class AffairStatisticsResponse extends ApiResponseBean {

    public AffairsStatistics statistics;

    @Override
    public String toString() {
        return "AffairStatisticsResponse{" +
                "statistics=" + statistics +
                '}';
    }
}
