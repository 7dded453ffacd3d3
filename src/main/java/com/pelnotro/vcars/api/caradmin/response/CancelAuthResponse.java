package com.pelnotro.vcars.api.caradmin.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 取消授权模块
 */
public class CancelAuthResponse extends BaseResponseHeader {
}
