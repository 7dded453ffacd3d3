/*
 * Carbon-emission statistics bean holding an average and a total float, each tagged for reflective
 * lookup; the constructor fills in the inherited display title, icon resource id and unit.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import com.pelnotro.vcars.compat.lib.R;

import java.io.Serializable;

/**
 * 碳排放量统计
 */
public class CarbonEmissionStatistics extends DrivingDataStatistics implements Serializable {

    /**
     * 平均碳排放量,单位：千克
     */
    @DrivingDataAverage
    public float avgcarbonemission;        

    /**
     * 总碳排放量,单位：千克
     */
    @DrivingDataTotal
    public float totalcarbonemission;

    public CarbonEmissionStatistics() {
        title = "碳排放";
        iconId = R.mipmap.ic_dd_carbon_emission;
        unit = "千克";
    }

}
