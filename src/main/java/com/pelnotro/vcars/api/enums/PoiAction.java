/*
 * Enumerates POI actions with ids 0, 1 and 2, each with a label.
 */
package com.pelnotro.vcars.api.enums;

public enum PoiAction {

    ADD(0, "添加"),
    UPATE(1, "修改"),
    DELETE(2, "删除");

    public int id;
    public String name;

    PoiAction(int id, String name) {
        this.id = id;
        this.name = name;
    }

}
