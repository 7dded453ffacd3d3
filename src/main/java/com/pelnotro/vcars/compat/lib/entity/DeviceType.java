/*
 * Maps each device kind to a fixed int code, 0 through 3, which value() returns.
 */
package com.pelnotro.vcars.compat.lib.entity;

public enum DeviceType {
    OBD(0),
    BASE_CAR(1),
    NORMAL_CAR(2),
    PHONT(3);
    public int type;

    DeviceType(int type) {
        this.type = type;
    }
    public int value(){
        return type;
    }

}
