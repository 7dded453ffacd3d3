/*
 * Sets a vehicle's availability policy from a vehicle id, an appointment tip, a cannotforever
 * flag, a list of weekday integers and a CannotCustomTime value. Only the default constructor
 * exists, so unset references stay null and the flag starts false. Every field is public and also
 * has a getter and setter.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.bellenia.entity.CannotCustomTime;

import java.util.List;

public class SetPolicyRequest extends BaseRequestHeader {

    /**
     * A primitive boolean defaults to false and cannot be null, unlike the other fields here.
     */
    public boolean cannotforever;
    public String appointtip;
    public String vehicleid;
    /**
     * The integers are stored unchecked; duplicates or out-of-range values are kept as given, and
     * the same list object is shared with the caller.
     */
    public List<Integer> cannotweekday;
    public CannotCustomTime cannotcustomtime;

    public String getAppointtip() {
        return appointtip;
    }

    public CannotCustomTime getCannotcustomtime() {
        return cannotcustomtime;
    }

    public List<Integer> getCannotweekday() {
        return cannotweekday;
    }

    public String getVehicleid() {
        return vehicleid;
    }


    /**
     * The boolean getter uses the is prefix instead of get, following the JavaBeans convention for
     * boolean properties.
     */
    public boolean isCannotforever() {
        return cannotforever;
    }

    public void setAppointtip(String appointtip) {
        this.appointtip = appointtip;
    }

    public void setCannotcustomtime(CannotCustomTime cannotcustomtime) {
        this.cannotcustomtime = cannotcustomtime;
    }

    public void setCannotforever(boolean cannotforever) {
        this.cannotforever = cannotforever;
    }

    public void setCannotweekday(List<Integer> cannotweekday) {
        this.cannotweekday = cannotweekday;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
