/*
 * Holds a driver's id, name and head-photo string, each with a getter and setter.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class GetDriverEvaluateResponse extends BaseResponseHeader {
    /**
     * driverId is camel-cased unlike drivername and driverheadphoto, so any name-based mapping of
     * the reply must match that exact spelling.
     */
    public String driverId;
    public String drivername;
    public String driverheadphoto;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDrivername() {
        return drivername;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public String getDriverheadphoto() {
        return driverheadphoto;
    }

    public void setDriverheadphoto(String driverheadphoto) {
        this.driverheadphoto = driverheadphoto;
    }
}
