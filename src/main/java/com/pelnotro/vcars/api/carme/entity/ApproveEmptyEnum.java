/*
 * Allowed-or-not choice where YES carries id 0 and NO carries id 1, the reverse of the on/off
 * switches.
 */
package com.pelnotro.vcars.api.carme.entity;

public enum ApproveEmptyEnum {
    YES(0, "允许"), NO(1, "不允许");

    public int id;

    public String name;

    ApproveEmptyEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

}
