package com.pelnotro.vcars.api.caradmin.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 公车使用登记模块
 */
public class PublicUsedStartResponse extends BaseResponseHeader {
}
