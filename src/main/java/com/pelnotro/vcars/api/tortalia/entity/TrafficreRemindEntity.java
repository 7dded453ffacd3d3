/*
 * Groups arrays of detailed records for reminders: annual inspections, refuellings, insurance,
 * maintenance, other entries and repairs. Each array is a public field with a getter and setter,
 * stored and returned by reference, and stays null until set.
 */
package com.pelnotro.vcars.api.tortalia.entity;

import com.pelnotro.vcars.compat.lib.affair.entity.OtherInfo;

/**
 * 行车提醒模块
 */
public class TrafficreRemindEntity {
    /**
     * Iterating a null array throws NullPointerException, so callers must check each array before
     * looping.
     */
    public AnnualInspection[] annualInspectionInfo;
    public FuelUp[] fuelUpInfo;
    public Insurance[] insuranceInfo;
    public Maintain[] maintainInfo;

    /**
     * OtherInfo comes from the compat library package, unlike the other five record types, which
     * live in this package.
     */
    public OtherInfo[] otherInfo;
    public Repair[] repairInfo;

    public AnnualInspection[] getAnnualInspectionInfo() {
        return annualInspectionInfo;
    }

    public void setAnnualInspectionInfo(AnnualInspection[] annualInspectionInfo) {
        this.annualInspectionInfo = annualInspectionInfo;
    }

    public FuelUp[] getFuelUpInfo() {
        return fuelUpInfo;
    }

    public void setFuelUpInfo(FuelUp[] fuelUpInfo) {
        this.fuelUpInfo = fuelUpInfo;
    }

    public Insurance[] getInsuranceInfo() {
        return insuranceInfo;
    }

    public void setInsuranceInfo(Insurance[] insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    public Maintain[] getMaintainInfo() {
        return maintainInfo;
    }

    public void setMaintainInfo(Maintain[] maintainInfo) {
        this.maintainInfo = maintainInfo;
    }

    public OtherInfo[] getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(OtherInfo[] otherInfo) {
        this.otherInfo = otherInfo;
    }

    public Repair[] getRepairInfo() {
        return repairInfo;
    }

    public void setRepairInfo(Repair[] repairInfo) {
        this.repairInfo = repairInfo;
    }
}
