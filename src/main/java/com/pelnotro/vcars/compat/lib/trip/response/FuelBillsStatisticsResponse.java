/*
 * Carries fuel bill statistics, the trip count and the total fuel bill, each with a plain getter
 * and setter that read or replace the field.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.entity.FuelBillsStatistics;

/**
 * 油费行程统计
 */
public class FuelBillsStatisticsResponse extends ApiResponseBean {
    /**
     * 油费统计
     */
    public FuelBillsStatistics statistics;
    /**
     * 行程数
     */
    public int drivingtimes;
    /**
     * 总油费
     */
    public float fuelbills;

    public int getDrivingtimes() {
        return drivingtimes;
    }

    public float getFuelbills() {
        return fuelbills;
    }

    /**
     * Returns the stored statistics object itself, or null if none was set.
     */
    public FuelBillsStatistics getStatistics() {
        return statistics;
    }

    public void setDrivingtimes(int drivingtimes) {
        this.drivingtimes = drivingtimes;
    }

    public void setFuelbills(float fuelbills) {
        this.fuelbills = fuelbills;
    }

    /**
     * Stores the reference as given, without making a copy.
     */
    public void setStatistics(FuelBillsStatistics statistics) {
        this.statistics = statistics;
    }

}
