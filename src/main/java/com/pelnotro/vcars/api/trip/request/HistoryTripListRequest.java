/*
 * Holds the plate number, startid and vehicle type for a trip-history query; unlike the other
 * request classes here, it also offers getters and setters.
 */
package com.pelnotro.vcars.api.trip.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class HistoryTripListRequest extends BaseRequestHeader {
    public String platenumber;
    public String startid;
    public int vehicletype;
    /**
     * The constructor and the setters write the same public fields, so a request can be built once
     * and its values changed before reuse.
     */
    public HistoryTripListRequest(String platenumber, String startid, int vehicletype) {
        this.platenumber = platenumber;
        this.startid = startid;
        this.vehicletype = vehicletype;
    }


    public String getPlatenumber() {
        return this.platenumber;
    }

    public String getStartid() {
        return this.startid;
    }

    public int getVehicletype() {
        return this.vehicletype;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setStartid(String startid) {
        this.startid = startid;
    }

    public void setVehicletype(int vehicletype) {
        this.vehicletype = vehicletype;
    }
}
