package com.pelnotro.vcars.api.enums;

/**
 * 车辆授权类型: 1 is the user's own vehicle; other values are cared-for vehicles.
 */
public enum AuthType {
    PERSONALVEHICLE(1);
    public int type;

    AuthType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
