/*
 * Bundles one summary view per affair kind: annual inspection, refuelling, insurance, maintenance,
 * other and repair. TrafficreRemindEntity holds arrays of the detailed records of the same kinds.
 */
package com.pelnotro.vcars.api.tortalia.entity;

import com.pelnotro.vcars.compat.lib.affair.entity.FuelUpView;

/**
 * 用车事务封装
 */
public class VehicleAffairs {

    /**
     * Each view is null until set, so callers must check it before reading its fields.
     */
    public AnnualInspectionView annualinspection;

    /**
     * FuelUpView is imported from the compat library, while the other five views live in this
     * package.
     */
    public FuelUpView fuelup;

    public InsuranceView insurance;

    public MaintainView maintain;

    public OtherView other;

    public RepairView repair;

    public AnnualInspectionView getAnnualinspection() {
        return annualinspection;
    }

    public void setAnnualinspection(AnnualInspectionView annualinspection) {
        this.annualinspection = annualinspection;
    }

    public FuelUpView getFuelup() {
        return fuelup;
    }

    public void setFuelup(FuelUpView fuelup) {
        this.fuelup = fuelup;
    }

    public InsuranceView getInsurance() {
        return insurance;
    }

    public void setInsurance(InsuranceView insurance) {
        this.insurance = insurance;
    }

    public MaintainView getMaintain() {
        return maintain;
    }

    public void setMaintain(MaintainView maintain) {
        this.maintain = maintain;
    }

    public OtherView getOther() {
        return other;
    }

    public void setOther(OtherView other) {
        this.other = other;
    }

    public RepairView getRepair() {
        return repair;
    }

    public void setRepair(RepairView repair) {
        this.repair = repair;
    }
}
