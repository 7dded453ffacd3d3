/*
 * Driving-time statistics bean that adds average and total float fields tagged by the two runtime
 * annotations, and sets the inherited title, icon and unit in its constructor.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import com.pelnotro.vcars.compat.lib.R;

import java.io.Serializable;

/**
 * 平均时长统计
 */
public class DurationStatistics extends DrivingDataStatistics implements Serializable {

    /**
     * 平均时长,单位：小时
     */
    @DrivingDataAverage
    public float avgduration;        

    /**
     * 总时长,单位：小时
     */
    @DrivingDataTotal
    public float totalduration;

    public DurationStatistics() {
        title = "时间";
        iconId = R.mipmap.ic_dd_time;
        unit = "小时";
    }

}
