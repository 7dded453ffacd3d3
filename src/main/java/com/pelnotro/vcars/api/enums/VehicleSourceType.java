/*
 * Pairs each vehicle source with the int code kept in type, read through getType() or directly.
 */
package com.pelnotro.vcars.api.enums;

/**
 * 车辆来源 (sourcetype / belongtype): 0 公车, 1 个人车辆, 2 关爱车辆.
 */
public enum VehicleSourceType {
    PUBLIC_VEHICLE(0),
    PRIVATE_VEHICLE(1),
    CARE_VEHICLE(2);
    public int type;

    VehicleSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
