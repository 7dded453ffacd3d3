/*
 * Carries carbon emission statistics for trips, the trip count and a tree planting figure.
 * statistics is reached only through the public field, while the two numeric fields also have
 * getters and setters.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.entity.CarbonEmissionStatistics;

/**
 * 碳排放总量行程统计
 */
public class CarbonEmissionStatisticsResponse extends ApiResponseBean {
    /**
     * 碳排放统计
     */
    public CarbonEmissionStatistics statistics;
    /**
     * 行程数
     */
    public int drivingtimes;
    /**
     * 植树数
     */
    public float treeplanting;

    public int getDrivingtimes() {
        return drivingtimes;
    }

    public float getTreeplanting() {
        return treeplanting;
    }

    public void setDrivingtimes(int drivingtimes) {
        this.drivingtimes = drivingtimes;
    }

    public void setTreeplanting(float treeplanting) {
        this.treeplanting = treeplanting;
    }
}
