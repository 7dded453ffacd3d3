/*
 * Groups five statistics objects for trips under field names that match the keys of the JSON
 * object shown in the class comment. It only holds the values: it does no parsing or calculation,
 * and it is built either all at once through the full constructor or empty for later filling
 * through the public fields.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.entity.AvgOilStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.CarbonEmissionStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.DistanceStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.DurationStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.FuelBillsStatistics;

/**
 * Trip analysis statistics data structure.
 *{
    “avgoil”:{},
    “fuelbills”:{},
    “distance”:{},
    “carbonemission”:{},
    “duration”:{}
 }
*/
public class TripStatisticsResponse extends ApiResponseBean {

    public AvgOilStatistics avgoil;
    public FuelBillsStatistics fuelbills;
    public DistanceStatistics distance;
    public CarbonEmissionStatistics carbonemission;
    public DurationStatistics duration;


    /**
     * Stores each argument as given, with no null checks or copies, so any of the five may be
     * null.
     */
    public TripStatisticsResponse(AvgOilStatistics avgoil, FuelBillsStatistics fuelbills, DistanceStatistics distance, CarbonEmissionStatistics carbonemission, DurationStatistics duration) {
        this.avgoil = avgoil;
        this.fuelbills = fuelbills;
        this.distance = distance;
        this.carbonemission = carbonemission;
        this.duration = duration;
    }

    /**
     * Leaves all five fields null.
     */
    public TripStatisticsResponse() {

    }

    /**
     * Each statistics object prints through its own toString, and null fields print as "null".
     */
    @Override
    public String toString() {
        return "TripStatisticsResponse{" +
                "avgoil=" + avgoil +
                ", fuelbills=" + fuelbills +
                ", distance=" + distance +
                ", carbonemission=" + carbonemission +
                ", duration=" + duration +
                '}';
    }
}
