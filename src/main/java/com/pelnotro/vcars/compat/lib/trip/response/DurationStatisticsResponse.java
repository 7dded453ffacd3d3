/*
 * Carries driving duration statistics, its driving tags and the trip count. One constructor fills
 * all three fields and the other leaves them at their defaults.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.entity.DurationStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.StatisticsDrivingTag;

import java.util.Arrays;

public class DurationStatisticsResponse extends ApiResponseBean {
    /**
     * 时长统计
     */
    public DurationStatistics statistics;

    /**
     * 行驶标签
     */
    public StatisticsDrivingTag[] statisticsdrivingtag;
    /**
     * 行程数
     */
    public int drivingtimes;

    /**
     * The drivingtag argument is stored in statisticsdrivingtag by reference, without copying the
     * array.
     */
    public DurationStatisticsResponse(DurationStatistics statistics, StatisticsDrivingTag[] drivingtag, int drivingtimes) {
        this.statistics = statistics;
        this.statisticsdrivingtag = drivingtag;
        this.drivingtimes = drivingtimes;
    }

    /**
     * Labels the tag array as drivingtag and prints it with Arrays.toString, which gives null for
     * a null array.
     */
    @Override
    public String toString() {
        return "DurationStatisticsResponse{" +
                "statistics=" + statistics +
                ", drivingtag=" + Arrays.toString(statisticsdrivingtag) +
                ", drivingtimes=" + drivingtimes +
                '}';
    }

    public DurationStatisticsResponse() {
    }
}
