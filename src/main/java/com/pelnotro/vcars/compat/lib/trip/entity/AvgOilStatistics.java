/*
 * Fuel-use statistics bean with an average and a total field, tagged by the runtime average and
 * total annotations; the constructor sets the inherited title, icon and unit.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import com.pelnotro.vcars.compat.lib.R;

import java.io.Serializable;

/**
 * 平均百公里油耗统计
 */
public class AvgOilStatistics extends DrivingDataStatistics implements Serializable {

    /**
     * 平均油耗,单位：升/百公里
     */
    @DrivingDataAverage
    public float avgoil;        

    /**
     * 总油耗,单位：升
     */
    @DrivingDataTotal
    public float totalavgoil;

    public AvgOilStatistics() {
        title = "油耗";
        iconId = R.mipmap.ic_dd_fuel;
        unit = "升/百公里";
    }

}
