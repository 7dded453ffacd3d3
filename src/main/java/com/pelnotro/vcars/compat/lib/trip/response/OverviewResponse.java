/*
 * Carries a vehicle's plate number, brand and VehicleOverview figures, each with a plain getter
 * and setter.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.entity.VehicleOverview;

/**
 * 车辆基础信息
 */
public class OverviewResponse extends ApiResponseBean {
    public String plateno;
    public String brand;
    /**
     * Holds the whole summary object. It is null until set, so callers must check it before
     * reading its figures.
     */
    public VehicleOverview overview;

    public String getBrand() {
        return brand;
    }

    public VehicleOverview getOverview() {
        return overview;
    }

    public String getPlateno() {
        return plateno;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setOverview(VehicleOverview overview) {
        this.overview = overview;
    }

    public void setPlateno(String plateno) {
        this.plateno = plateno;
    }
}
