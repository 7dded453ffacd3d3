/*
 * Two record kinds, PERSON as code 1 and CAR as code 2, with no lookup by code.
 */
package com.pelnotro.vcars.api.bellenia.enums;

public enum UseCarRecordType {
    PERSON(1, "人"),
    CAR(2, "车");

    UseCarRecordType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int id;
    public String name;
}
