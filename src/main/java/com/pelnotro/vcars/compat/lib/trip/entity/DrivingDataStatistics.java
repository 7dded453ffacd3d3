/*
 * Base for the per-metric statistics beans: an array of StatisticsItem with a max and a min value,
 * plus a title, an icon id and a unit that the subclass constructors assign for display.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import java.util.Arrays;

public class DrivingDataStatistics {

    public StatisticsItem[] statistics;
    public float maxvalue;
    public float minvalue;

    // Ui show data include title iconId unit
    /**
     * ui显示的标题,子类需自行赋值
     */
    public String title;
    /**
     * 某些UI中可能需要显示的图标,子类需自行赋值
     */
    public int iconId;
    /**
     * 展示用的单位,子类需自行赋值
     */
    public String unit;

    public DrivingDataStatistics() {
    }

    @Override
    public String toString() {
        // Only the data fields are printed; title, iconId and unit are left out.
        return "DrivingDataStatistics{" +
                "statistics=" + Arrays.toString(statistics) +
                ", maxvalue=" + maxvalue +
                ", minvalue=" + minvalue +
                '}';
    }

    public DrivingDataStatistics(StatisticsItem[] statistics, float maxvalue, float minvalue) {
        this.statistics = statistics;
        this.maxvalue = maxvalue;
        this.minvalue = minvalue;
    }
}
