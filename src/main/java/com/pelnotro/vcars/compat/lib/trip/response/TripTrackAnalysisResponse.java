/*
 * Carries the same trip summary fields as TripAnalysisResponse, plus the raw track and arrays of
 * idling, colour and rvmeventpoint entries. It has no behavior of its own. TripAnalysisResponse's
 * converting constructor reads it but uses only the track's first and last positions, so these
 * arrays do not reach the converted object.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.entity.AvgOilAnalysis;
import com.pelnotro.vcars.compat.lib.trip.entity.ColourItem;
import com.pelnotro.vcars.compat.lib.trip.entity.DistanceAnalysis;
import com.pelnotro.vcars.compat.lib.trip.entity.DriveBehaviorAnalysisBean;
import com.pelnotro.vcars.compat.lib.trip.entity.DurationAnalysis;
import com.pelnotro.vcars.compat.lib.trip.entity.IdlingInfo;
import com.pelnotro.vcars.compat.lib.trip.entity.PositionInfo;
import com.pelnotro.vcars.compat.lib.trip.entity.SpeedAnalysis;
import com.pelnotro.vcars.compat.lib.trip.entity.TripTrackBean;

/**
 * Trip track analysis data structure.
 */
public class TripTrackAnalysisResponse extends ApiResponseBean {
    public String starttime;
    public String endtime;
    public float distance;
    public int duration;
    public float fuelbills;
    public float avgoil;
    public int mark;
    public int beatpercent;
    public int greenmark;
    public int safemark;
    public int star;
    public SpeedAnalysis speedanalysis;
    public DurationAnalysis durationanalysis;
    public DistanceAnalysis distanceanalysis;
    public AvgOilAnalysis avgoilanalysis;
    public DriveBehaviorAnalysisBean behavioranalysis;
    /**
     * May be null. The converting constructor checks it and its firstpos and lastpos before using
     * them.
     */
    public TripTrackBean track;
    /**
     * The arrays may be null or empty. Nothing shown here reads them.
     */
    public IdlingInfo[] idlinginfo;
    public ColourItem[] colourinfo;
    public PositionInfo[] rvmeventpoint;
}
