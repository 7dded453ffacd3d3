package com.pelnotro.vcars.compat.lib.trip.entity;

/**
 * Plain holder: type gives the scale that applies to the numbers in value.
 */
public class TrackView {
    //scale of value
    public int type;
    //value of speedview
    public int[] value;
}
