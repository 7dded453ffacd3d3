/*
 * Carries distance statistics for trips, the driving tags attached to them and the trip count, all
 * as public fields with no accessors.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.entity.DistanceStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.StatisticsDrivingTag;

public class DistanceStatisticsResponse extends ApiResponseBean {
    /**
     * 里程统计
     */
    public DistanceStatistics statistics;
    /**
     * 行驶标签
     */
    public StatisticsDrivingTag[] drivingtag;
    /**
     * 行程数
     */
    public int drivingtimes;
}
