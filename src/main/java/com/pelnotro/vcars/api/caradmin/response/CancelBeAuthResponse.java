package com.pelnotro.vcars.api.caradmin.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 解除授权模块
 */
public class CancelBeAuthResponse extends BaseResponseHeader {
}
