/*
 * Adds read-only getters for the code, description, detail and time fields inherited from Fault,
 * with no state of its own.
 */
package com.pelnotro.vcars.compat.lib.health.entity;

/**
 * 历史故障: a Fault read through getters.
 */
public class HistoryFault extends Fault {

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public String getTime() {
        return time;
    }
}
