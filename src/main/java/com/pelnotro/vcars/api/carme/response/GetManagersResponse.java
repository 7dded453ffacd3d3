/*
 * Holds the enterprise's ordinary managers as an array, plus totals for ordinary managers and
 * drivers kept as separate fields rather than computed from the array.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.entity.ManagerInfo;

/**
 * 返回企业所有普通管理员信息及普通管理员和司机的总数
 */

public class GetManagersResponse extends BaseResponseHeader {

    public ManagerInfo[] managers;             // 普通管理员信息
    public int ordinarymanagerscount;          // 普通管理员总数
    public int drivercount;                    // 驾驶员总数


}
