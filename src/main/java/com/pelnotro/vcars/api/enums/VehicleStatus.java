/*
 * Maps vehicle running states to int codes 1, 2 and 3, readable via getStatus.
 */
package com.pelnotro.vcars.api.enums;

/**
 * 车辆的运行状态
 */
public enum VehicleStatus {
    RUN(1),
    NORUN(2),
    OFFLINE(3);
    public int status;

    VehicleStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
