package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 设置用车配置
 */
public class SetUseVehicleConfigResponse extends BaseResponseHeader {

}
