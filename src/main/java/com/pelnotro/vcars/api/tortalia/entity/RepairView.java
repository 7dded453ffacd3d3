/*
 * Repair summary: an entry count, the last repair date string and a total price.
 */
package com.pelnotro.vcars.api.tortalia.entity;

/**
 * 维修封装
 */
public class RepairView {
    public int count;

    public String lastdt;

    /**
     * Set directly rather than summed from Repair records here; reads 0.0 when unset.
     */
    public double totalprice;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLastdt() {
        return lastdt;
    }

    public void setLastdt(String lastdt) {
        this.lastdt = lastdt;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }
}
