/*
 * Lists an ordinary employee's vehicles and whether a private vehicle may be added; with no
 * accessors, callers read the fields directly.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

import java.util.List;

/**
 * 普通员工车辆查询，查询全部车辆信息
 */

public class PrivateVehicleQueryListResponse extends BaseResponseHeader {

    public boolean addable;                    // 能否添加私有车
    public List<VehicleInfo> vehicle;           // 车辆信息

}
