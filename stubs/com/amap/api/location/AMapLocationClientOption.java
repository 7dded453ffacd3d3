// Stand-in for AMap's AMapLocationClientOption.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean onceLocation;
    long interval = 2000;

    /** The stand-in's device has one mode. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** Milliseconds between fixes when not once. */
    public void setInterval(long interval) {
        this.interval = interval;
    }
}
