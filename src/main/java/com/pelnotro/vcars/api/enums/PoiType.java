/*
 * Enumerates two POI types, id 0 for start and 1 for destination.
 */
package com.pelnotro.vcars.api.enums;

public enum  PoiType {
    START(0, "始发"),
    END(1, "目的地");

    public int id;
    public String name;

    PoiType(int id, String name) {
        this.id = id;
        this.name = name;
    }

}
