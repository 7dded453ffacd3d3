/*
 * Holds trip totals as strings plus a trip count, set field by field or from five values given in
 * a fixed order.
 */
package com.pelnotro.vcars.trip.calendar.entity;

import android.text.TextUtils;

public class TripEventBean {
    public String tripDistance;
    public String tripOilWear;
    public String tripOilCost;//油费用
    public String tripTime;
    public int tripCount; //行程数

    public TripEventBean() {
    }
    /**
     * Takes distance, oil wear, oil cost, time and count in that order. Fewer than five values
     * throws, and a count that is null or not an integer becomes 0.
     */
    public TripEventBean(String... param) {
        this.tripDistance = param[0];
        this.tripOilWear = param[1];
        this.tripOilCost = param[2];
        this.tripTime = param[3];
        try {
            this.tripCount = Integer.parseInt(param[4]);
        } catch (NumberFormatException e) {
            this.tripCount = 0;
        }

    }

    public TripEventBean(String distance) {
        // Parses a pipe-separated record in the same order, and an empty or null string leaves
        // every field unset. Split drops trailing empty parts, so "a|b|c|d|" gives four parts and
        // the count read throws an ArrayIndexOutOfBoundsException that is not caught; a
        // non-numeric count becomes 0.
        if (!TextUtils.isEmpty(distance)) {
            String[] split = distance.split("\\|");
            this.tripDistance = split[0];
            this.tripOilWear = split[1];
            this.tripOilCost = split[2];
            this.tripTime = split[3];
            try {
                this.tripCount = Integer.parseInt(split[4]);
            } catch (NumberFormatException e) {
                this.tripCount = 0;
            }
        }
    }
}
