package com.pelnotro.vcars.api.bellenia.entity;

/**
 * * @Description: 评价驾驶员
 */

public class DriverEvaluateInfo {
    /**
     * evaltype : 1
     * score : 10
     * desc : desc
     * driverId : driverId
     * driverheadphoto: ""
     */

    public int evaltype;
    /**
     * Stored as given; no range check is made on score here.
     */
    public int score;
    public String desc;
    public String driverId;
    public String drivername;
    public String driverheadphoto;
}
