/*
 * Carries a mileage and a cost as strings, with getters and setters. No numeric parsing or unit
 * handling happens here, so callers must convert the values.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class CompMileAndCostResponse extends BaseResponseHeader {
    public String mileage;
    public String cost;

    public String getMileage() {
        return mileage;
    }

    public String getCost() {
        return cost;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
