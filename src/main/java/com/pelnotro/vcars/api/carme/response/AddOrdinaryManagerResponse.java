package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 添加普通员工管理员
 */
public class AddOrdinaryManagerResponse extends BaseResponseHeader {

}
