package com.pelnotro.vcars.api.caradmin.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 新增授权模块
 */
public class InviteAuthResponse extends BaseResponseHeader {
}
