/*
 * Approval mode: id 0 means a designated approver and id 1 means level-by-level approval.
 */
package com.pelnotro.vcars.api.carme.entity;

public enum ApproveTypeEnum {
    ASSIGN(0, "指定审批"), STEP_BY_STEP(1, "逐级审批");

    public int id;

    public String name;

    ApproveTypeEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

}
