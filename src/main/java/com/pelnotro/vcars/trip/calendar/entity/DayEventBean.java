/*
 * Holds one day's trip totals and its cost entries by type. The adapter reads only tripEventBean,
 * for a page's distance, oil cost and oil wear.
 */
package com.pelnotro.vcars.trip.calendar.entity;

/**
 * Description: 行程和事务信息
 */
public class DayEventBean {
    public TripEventBean tripEventBean;
    public String affairOilCost;
    public String affairMaintainCost;
    public String affairInsuranceCost;
    public String affairAnnualInspectionCost;
    public String affairRepairCost;
    public String affairOtherCost;

    /**
     * The date this record belongs to; the adapter finds records by CalendarDay map key, not by
     * these fields.
     */
    public int year;
    public int month;
    public int day;

    /**
     * Lists every field; null cost strings print as null inside quotes.
     */
    @Override
    public String toString() {
        return "DayEventBean{" +
                "tripEventBean=" + tripEventBean +
                ", affairOilCost='" + affairOilCost + '\'' +
                ", affairMaintainCost='" + affairMaintainCost + '\'' +
                ", affairInsuranceCost='" + affairInsuranceCost + '\'' +
                ", affairAnnualInspectionCost='" + affairAnnualInspectionCost + '\'' +
                ", affairRepairCost='" + affairRepairCost + '\'' +
                ", affairOtherCost='" + affairOtherCost + '\'' +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
