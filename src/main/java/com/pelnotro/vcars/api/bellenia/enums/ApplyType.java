package com.pelnotro.vcars.api.bellenia.enums;

/**
 * 用车申请类型: 0 a public vehicle the fleet dispatches, 1 the applicant's own vehicle, 2 a
 * vehicle assigned directly.
 */
public enum ApplyType {
    PUBLIC(0),
    PRIVATE(1),
    DIRECT(2);
    public int id;

    ApplyType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
