/*
 * Mileage statistics bean with an annotated average and total float; the constructor fills in the
 * inherited title, icon resource and unit for display.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import com.pelnotro.vcars.compat.lib.R;

import java.io.Serializable;

/**
 * 里程统计
 */
public class DistanceStatistics extends DrivingDataStatistics implements Serializable {

    /**
     * 平均里程,单位：千米
     */
    @DrivingDataAverage
    public float avgdistance;     

    /**
     * 总里程,单位：千米
     */
    @DrivingDataTotal
    public float totaldistance;

    public DistanceStatistics() {
        title = "里程";
        iconId = R.mipmap.ic_dd_mile_gae;
        unit = "公里";
    }

}
