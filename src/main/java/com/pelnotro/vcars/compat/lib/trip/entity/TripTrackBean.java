package com.pelnotro.vcars.compat.lib.trip.entity;

/**
 * 行程详情轨迹
 */
public class TripTrackBean {
    public int[] speedview;//a collection of multiple speeds, a value is an average speed. after dividing a big duration /n
    public String track;   //compress track string
    /**
     * Number of points encoded in track; firstpos and lastpos are its two ends.
     */
    public int count;   //compress track point count
    public PositionInfo firstpos;//first point
    public PositionInfo lastpos; //last point

}
