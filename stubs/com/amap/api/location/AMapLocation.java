// Stand-in for AMap's AMapLocation: a position with the names of the nearest place of the POI
// data file, or an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No position: the permission is missing or no position is set (AMapLocationClient). */
    public static final int ERROR_NO_POSITION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String address = "";
    private String city = "";
    private String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }

    void setPlace(String address, String city, String poiName) {
        this.address = address;
        this.city = city;
        this.poiName = poiName;
    }
}
