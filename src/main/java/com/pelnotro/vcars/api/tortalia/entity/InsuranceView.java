/*
 * Insurance summary holding the expiry date string, a reminder flag and an int day count, each
 * with a getter and setter.
 */
package com.pelnotro.vcars.api.tortalia.entity;

/**
 * 保险封装
 */
public class InsuranceView {

    public String expdt;

    public boolean isremind;

    /**
     * No range check on the day count; it reads 0 when unset.
     */
    public int overplusday;

    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    public boolean isIsremind() {
        return isremind;
    }

    public void setIsremind(boolean isremind) {
        this.isremind = isremind;
    }

    public int getOverplusday() {
        return overplusday;
    }

    public void setOverplusday(int overplusday) {
        this.overplusday = overplusday;
    }
}
