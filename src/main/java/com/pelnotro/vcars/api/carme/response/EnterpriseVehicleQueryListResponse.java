/*
 * Returns all of an enterprise's vehicles plus a flag saying whether a public vehicle may still be
 * added. Both fields are public, so the accessors are optional, and the list stays null unless
 * something sets it.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

import java.util.List;

/**
 * 企业查询全部车辆信息
 */
public class EnterpriseVehicleQueryListResponse extends BaseResponseHeader {

    public boolean addable;                    // 能否添加公有车
    public List<VehicleInfo> vehicle;           // 车辆信息

    public List<VehicleInfo> getVehicle() {
        return vehicle;
    }

    public boolean isAddable() {
        return addable;
    }

    public void setAddable(boolean addable) {
        this.addable = addable;
    }

    public void setVehicle(List<VehicleInfo> vehicle) {
        this.vehicle = vehicle;
    }
}
