package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 删除司机
 */
public class DeleteDriverResponse extends BaseResponseHeader {

}
