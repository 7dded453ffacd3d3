/*
 * Six analysis kinds, each bound to a fixed type string that getType returns; for example,
 * ANALYSIS_OIL gives DrivingAnalysisOil.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

public enum AnalysisEnum {
    ANALYSIS_TRACK("DrivingAnalysisTrack"),     //轨迹分析
    ANALYSIS_OIL("DrivingAnalysisOil"),      //油耗分析
    ANALYSIS_ACUTE("DrivingAnalysisAcute"),     //超急加减转弯分析
    ANALYSIS_SPEED("DrivingAnalysisSpeed"),     //超速分析
    ANALYSIS_DISTANCE("DrivingAnalysisDistance"),     //跟车距离分析
    ANALYSIS_TIME("DrivingAnalysisTime");     //疲劳驾驶分析

    /**
     * Set once by the constructor from each constant's argument.
     */
    public String type;

    AnalysisEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
