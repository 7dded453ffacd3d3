package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 添加司机
 */
public class AddDriverResponse extends BaseResponseHeader {

}
