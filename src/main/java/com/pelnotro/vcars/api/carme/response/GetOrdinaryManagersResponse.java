/*
 * Holds only the array of the enterprise's ordinary managers, without the totals that
 * GetManagersResponse carries.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.entity.ManagerInfo;

/**
 * 返回企业所有普通管理员信息
 */

public class GetOrdinaryManagersResponse extends BaseResponseHeader {

    public ManagerInfo[] managers;             // 普通管理员信息

}
