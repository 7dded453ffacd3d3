/*
 * Holds a cost entry with its name and cost as strings and an int type. type has a setter but no
 * getter, so readers use the field.
 */
package com.pelnotro.vcars.api.bellenia.entity;

/**
 * 费用明细
 */
public class CostDetail {

    public String name;
    public String cost;
    public int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setType(int type) {
        this.type = type;
    }
}
