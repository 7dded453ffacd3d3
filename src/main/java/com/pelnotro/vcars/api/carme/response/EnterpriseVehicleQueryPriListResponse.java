/*
 * Returns the vehicles of an ordinary employee in an enterprise and whether a private vehicle may
 * be added. It has getters but no setters, so the public fields are written directly.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

import java.util.List;

/**
 * 企业普通员工所属车辆信息
 */
public class EnterpriseVehicleQueryPriListResponse extends BaseResponseHeader {

    public boolean addable;                    // 能否添加私有车
    public List<VehicleInfo> vehicle;           // 车辆信息

    public List<VehicleInfo> getVehicle() {
        return vehicle;
    }

    public boolean isAddable() {
        return addable;
    }
}
