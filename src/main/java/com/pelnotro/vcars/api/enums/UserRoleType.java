/*
 * Enumerates four user roles with ids 1 to 4 and display labels; getId returns the same value as
 * the public id field.
 */
package com.pelnotro.vcars.api.enums;

/**
 * 用户权限类型
 */
public enum UserRoleType {
    SUPER_LEADER(1, "超级管理员"), COMMON_LEADER(2, "子管理员"), PUBLIC_CAR_LEADER(3, "公车审核负责人"), PRIVATE_CAR_LEADER(4, "私车公用审核负责人");
    public int id;
    public String name;

    UserRoleType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

}//end of UserRoleType
