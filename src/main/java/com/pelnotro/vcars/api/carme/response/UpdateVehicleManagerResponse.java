package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 更新车队信息
 */

public class UpdateVehicleManagerResponse extends BaseResponseHeader {

}
