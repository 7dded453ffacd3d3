/*
 * Carries the data for adding a vehicle-use record: user, vehicle and driver ids, start place and
 * destination, reason, plus nested departure and return details. Every field is public and also
 * has a getter and setter, so it can be filled either way before it is sent with the inherited
 * request header.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.bellenia.entity.DepartureVehiclet;
import com.pelnotro.vcars.api.bellenia.entity.RestoreVehiclt;

public class AddUseVehicleRequest extends BaseRequestHeader {
    /**
     * Departure and return details travel as nested objects rather than flat fields, so both parts
     * go in this one request.
     */
    public DepartureVehiclet departurevehicle;
    public  String destination;
    /**
     * driverid and vehicleid are plain strings; nothing here checks that they are non-empty.
     */
    public  String driverid;
    public  String reason;
    public  RestoreVehiclt restorevehicle;
    /**
     * The start place is held in four independent strings, startaddress, startpos, startposdes and
     * startposalias; setting one never changes the others.
     */
    public  String startaddress;
    public  String startpos;
    public String startposdes;
    public  String userid;
    public String vehicleid;
    /**
     * isneeddriver is an int here and is 0 when never set, while ApplyPubVehRequest and
     * AppointVehicleRequest use a boolean of the same name, so values copied from those requests
     * need converting.
     */
    public int isneeddriver;
    public String startposalias;

    public DepartureVehiclet getDeparturevehicle() {
        return departurevehicle;
    }

    public String getDestination() {
        return destination;
    }

    public String getDriverid() {
        return driverid;
    }

    public int getIsneeddriver() {
        return isneeddriver;
    }

    public String getReason() {
        return reason;
    }

    public RestoreVehiclt getRestorevehicle() {
        return restorevehicle;
    }

    public String getStartaddress() {
        return startaddress;
    }

    public String getStartpos() {
        return startpos;
    }

    public String getStartposalias() {
        return startposalias;
    }

    public String getStartposdes() {
        return startposdes;
    }

    public String getUserid() {
        return userid;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setDeparturevehicle(DepartureVehiclet departurevehicle) {
        this.departurevehicle = departurevehicle;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    public void setIsneeddriver(int isneeddriver) {
        this.isneeddriver = isneeddriver;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRestorevehicle(RestoreVehiclt restorevehicle) {
        this.restorevehicle = restorevehicle;
    }

    public void setStartaddress(String startaddress) {
        this.startaddress = startaddress;
    }

    public void setStartpos(String startpos) {
        this.startpos = startpos;
    }

    public void setStartposalias(String startposalias) {
        this.startposalias = startposalias;
    }

    public void setStartposdes(String startposdes) {
        this.startposdes = startposdes;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
