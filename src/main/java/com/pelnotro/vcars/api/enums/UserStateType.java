/*
 * Enumerates user states: id 1 for enabled, 2 for disabled, with labels.
 */
package com.pelnotro.vcars.api.enums;

public enum  UserStateType {
    ENABLE(1, "正常"),
    DISABLE(2, "禁用");

    public int id;
    public String name;

    UserStateType(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
