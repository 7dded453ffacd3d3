/*
 * Holds the drivers in the current enterprise as a list of SimpleUserInfo, next to the inherited
 * response header.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;

import java.util.List;

/**
 * 当前企业中的司机列表
 */
public class DriversResponse extends BaseResponseHeader {

    public List<SimpleUserInfo> drivers;           // 司机信息
}
