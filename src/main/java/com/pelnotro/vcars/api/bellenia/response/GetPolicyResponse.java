/*
 * Holds a policy made of a cannotforever flag, a CannotCustomTime value, a list of weekday
 * integers and a tip string, each with a getter and setter.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.entity.CannotCustomTime;

import java.util.List;

public class GetPolicyResponse extends BaseResponseHeader {
    public boolean cannotforever;
    public CannotCustomTime cannotcustomtime;
    /**
     * Holds Integer objects, so an entry may be null, and unboxing such an entry into an int would
     * throw a NullPointerException.
     */
    public List<Integer> cannotweekday;

    public String appointtip;

    public boolean isCannotforever() {
        return cannotforever;
    }

    public CannotCustomTime getCannotcustomtime() {
        return cannotcustomtime;
    }

    public List<Integer> getCannotweekday() {
        return cannotweekday;
    }

    public String getAppointtip() {
        return appointtip;
    }

    public void setCannotforever(boolean cannotforever) {
        this.cannotforever = cannotforever;
    }

    /**
     * Stores the reference as given; a null here means getCannotcustomtime also returns null.
     */
    public void setCannotcustomtime(CannotCustomTime cannotcustomtime) {
        this.cannotcustomtime = cannotcustomtime;
    }

    public void setCannotweekday(List<Integer> cannotweekday) {
        this.cannotweekday = cannotweekday;
    }

    public void setAppointtip(String appointtip) {
        this.appointtip = appointtip;
    }
}
