/*
 * Off/on switch with ids 0 and 1 and a Chinese label for each state.
 */
package com.pelnotro.vcars.api.carme.entity;

public enum ApprovemAllocationEnum {
    CLOSE(0, "不开启"), OPEN(1, "开启");

    public int id;

    public String name;

    ApprovemAllocationEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

}
