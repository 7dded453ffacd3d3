/*
 * Enumerates car use types: 0 for all, 1 for public, 2 for private cars.
 */
package com.pelnotro.vcars.api.enums;

/**
 * 用车类型
 */
public enum UseCarType {
    ALL(0, "所有"),
    PUBLIC(1, "公车"),
    PRIVATE(2, "私车");
    public int id;
    public String name;

    UseCarType(int id, String name) {
        this.id = id;
        this.name = name;
    }
}//end of UseCarType
