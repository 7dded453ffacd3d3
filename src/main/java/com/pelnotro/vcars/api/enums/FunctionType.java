/*
 * Enumerates function types, each an int id from 1001 to 1003 plus a display label.
 */
package com.pelnotro.vcars.api.enums;

/**
 * 功能类型
 */
public enum FunctionType {
    LogVerification(1001, "登录验证"), BindBox(1002, "绑定设备验证"), ChangeVehicle(1003,"更换新车功能验证");
    public int id;
    public String name;

    FunctionType(int id, String name) {
        this.id = id;
        this.name = name;
    }
}//end of FunctionType
