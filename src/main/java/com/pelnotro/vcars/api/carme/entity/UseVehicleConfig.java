/*
 * A plain holder for vehicle-use settings: four int flags and a string id, exposed both as public
 * fields and through getters and setters.
 */
package com.pelnotro.vcars.api.carme.entity;

/**
 * The accessors only read and write the fields directly. No flag value is checked against any
 * range, so any int is accepted and returned as given.
 */
public class UseVehicleConfig {
    //是否能对车辆用车日志评价
    public int allowdriverevaluate;

    //是否允许申请人审批启用
    public int allowselfapproval;

    //是否不能分配车辆审批
    public int onlymanagerdistribution;

    public String id;

    //是否允许无审批启用
    public int allowapprovalnull;

    public int getAllowapprovalnull() {
        return allowapprovalnull;
    }

    public int getAllowdriverevaluate() {
        return allowdriverevaluate;
    }

    public int getAllowselfapproval() {
        return allowselfapproval;
    }

    public String getId() {
        return id;
    }

    public int getOnlymanagerdistribution() {
        return onlymanagerdistribution;
    }

    public void setAllowapprovalnull(int allowapprovalnull) {
        this.allowapprovalnull = allowapprovalnull;
    }

    public void setAllowdriverevaluate(int allowdriverevaluate) {
        this.allowdriverevaluate = allowdriverevaluate;
    }

    public void setAllowselfapproval(int allowselfapproval) {
        this.allowselfapproval = allowselfapproval;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnlymanagerdistribution(int onlymanagerdistribution) {
        this.onlymanagerdistribution = onlymanagerdistribution;
    }
}
