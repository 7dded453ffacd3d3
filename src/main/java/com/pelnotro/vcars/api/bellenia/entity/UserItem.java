/*
 * A Serializable holder of a user's id and name and an int usertime, with getters only; the public
 * fields are written directly.
 */
package com.pelnotro.vcars.api.bellenia.entity;

import java.io.Serializable;

/**
 * 车辆排班中占用一个时段的用车人
 */
public class UserItem implements Serializable {

    public int usertime;
    public String userid;
    public String username;

    public int getUsertime() {
        return usertime;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
