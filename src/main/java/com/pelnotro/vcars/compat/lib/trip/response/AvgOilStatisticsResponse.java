/*
 * Carries average fuel consumption statistics for trips, together with the platform comparison
 * figures and a text suggestion, as an ApiResponseBean subclass.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.entity.AvgOilStatistics;

/**
 * 平均油耗行程统计
 */
public class AvgOilStatisticsResponse extends ApiResponseBean {
    /**
     * 平均油耗
     */
    public AvgOilStatistics statistics;
    /**
     * 总平均油耗
     */
    public float totalavgoil;
    /**
     * 行程数
     */
    public int drivingtimes;
    /**
     * 平台总平均油耗
     */
    public float avgoil;
    /**
     * 比平台平均节约
     */
    public float downpercent;
    /**
     * 版本平均油耗
     */
    public float versionavgoil;
    /**
     * 建议
     */
    public String suggest;

    /**
     * Leaves every field at its default: statistics and suggest are null and the numbers are zero.
     */
    public AvgOilStatisticsResponse() {
    }

    /**
     * Assigns each argument to the field of the same name. statistics is stored by reference, so
     * later changes to that object show through this response.
     */
    public AvgOilStatisticsResponse(AvgOilStatistics statistics, float totalavgoil, int drivingtimes, float avgoil, float downpercent, float versionavgoil, String suggest) {
        this.statistics = statistics;
        this.totalavgoil = totalavgoil;
        this.drivingtimes = drivingtimes;
        this.avgoil = avgoil;
        this.downpercent = downpercent;
        this.versionavgoil = versionavgoil;
        this.suggest = suggest;
    }

    /**
     * Builds a debug string from all seven fields. statistics uses its own toString, a null
     * statistics or suggest prints as null, and suggest is wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "AvgOilStatisticsResponse{" +
                "statistics=" + statistics +
                ", totalavgoil=" + totalavgoil +
                ", drivingtimes=" + drivingtimes +
                ", avgoil=" + avgoil +
                ", downpercent=" + downpercent +
                ", versionavgoil=" + versionavgoil +
                ", suggest='" + suggest + '\'' +
                '}';
    }

}
