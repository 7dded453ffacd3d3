/*
 * Fuel-cost statistics bean with average and total float fields marked for reflective averaging
 * and summing, plus a display title, icon resource and unit set in the constructor.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import com.pelnotro.vcars.compat.lib.R;

import java.io.Serializable;

/**
 * 平均油费统计
 */
public class FuelBillsStatistics extends DrivingDataStatistics implements Serializable {

    /**
     * 平均油费,单位：元
     */
    @DrivingDataAverage
    public float avgfuelbills;     

    /**
     * 总油费,单位：元
     */
    @DrivingDataTotal
    public float totalfuelbills;

    public FuelBillsStatistics() {
        title = "油费";
        iconId = R.mipmap.ic_dd_fuel_bill;
        unit = "元";
    }

}
