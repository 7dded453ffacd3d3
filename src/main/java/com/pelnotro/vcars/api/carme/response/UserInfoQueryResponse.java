/*
 * Returns the user's profile together with four flags showing which setup steps are done: work
 * info bound, private vehicle added, vehicle added and driver licence filled in. Each flag is a
 * public boolean with is and set accessors.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.entity.UserInfo;

/**
 * 用户信息查询
 */
public class UserInfoQueryResponse extends BaseResponseHeader {

    public UserInfo userinfo;              // 用户信息

    /** 用户相关激活是否完成 */
    public boolean haveperson;         // 是否绑定了工作信息
    public boolean haveprivatevehicle; // 是否添加了私有车辆
    public boolean havevehicle;        // 是否添加了车辆
    public boolean hasdriverlicence;   // 是否填写了驾驶证信息


    public UserInfo getUserinfo() {
        return userinfo;
    }

    public boolean isHaveperson() {
        return haveperson;
    }

    public boolean isHaveprivatevehicle() {
        return haveprivatevehicle;
    }

    /**
     * Same as isHavevehicle; both accessor spellings read the single havevehicle field, so either
     * name sees changes made through the other.
     */
    public boolean isHavevechile() {
        return havevehicle;
    }

    public boolean isHavevehicle() {
        return havevehicle;
    }

    public void setHaveperson(boolean haveperson) {
        this.haveperson = haveperson;
    }

    public void setHaveprivatevehicle(boolean haveprivatevehicle) {
        this.haveprivatevehicle = haveprivatevehicle;
    }

    /**
     * Writes the same havevehicle field as setHavevehicle.
     */
    public void setHavevechile(boolean havevehicle) {
        this.havevehicle = havevehicle;
    }

    public void setHavevehicle(boolean havevehicle) {
        this.havevehicle = havevehicle;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }
}
