/*
 * Two-state switch that pairs numeric id 0 (off) and 1 (on) with a Chinese display label.
 */
package com.pelnotro.vcars.api.carme.entity;

public enum ApproveCommentEnum {
    CLOSE(0, "不开启"), OPEN(1, "开启");

    public int id;

    public String name;

    ApproveCommentEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

}
