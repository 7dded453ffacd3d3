/*
 * Summary of annual inspection state: the last inspection date as a string, a reminder flag and an
 * int day count.
 */
package com.pelnotro.vcars.api.tortalia.entity;

/**
 * 年检封装
 */
public class AnnualInspectionView {

    public String lastinspdt;

    public boolean isremind;

    /**
     * Plain int with no range check, so zero or negative values are stored as given.
     */
    public int overplusday;

    public String getLastinspdt() {
        return lastinspdt;
    }

    public void setLastinspdt(String lastinspdt) {
        this.lastinspdt = lastinspdt;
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
