/*
 * Carries a list of vehicle position details on top of the shared response header fields, read
 * directly since it has no accessors.
 */
package com.pelnotro.vcars.api.caradmin.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;

import java.util.ArrayList;

/**
 * 车辆位置监控模块
 */
public class CurrentPositionResponse extends BaseResponseHeader {
    public ArrayList<PositionDetail> allposition;

}
