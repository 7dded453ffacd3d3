/*
 * Summary of miscellaneous affairs: a double cost, an int count, and the lastdate and lastother
 * strings.
 */
package com.pelnotro.vcars.api.tortalia.entity;

/**
 * 其他事务封装
 */
public class OtherView {

    /**
     * Stored independently of count, so a count of 0 does not force cost to 0.
     */
    public double cost;

    public int count;

    public String lastdate;

    public String lastother;

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public String getLastother() {
        return lastother;
    }

    public void setLastother(String lastother) {
        this.lastother = lastother;
    }
}
