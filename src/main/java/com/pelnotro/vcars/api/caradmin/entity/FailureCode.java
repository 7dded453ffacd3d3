/*
 * A read-only holder of one code, its description and an int sortno; nothing here sorts by sortno
 * or checks the fields.
 */
package com.pelnotro.vcars.api.caradmin.entity;

/**
 * 故障码
 */
public class FailureCode {

    public int sortno;
    public String code;
    public String description;

    public int getSortno() {
        return sortno;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
