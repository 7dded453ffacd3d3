package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 删除普通员工管理员
 *
 */
public class DeleteOrdinaryManagerResponse extends BaseResponseHeader {

}
