package com.pelnotro.vcars.api.caradmin.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 公车使用结束模块
 */
public class PublicUsedEndResponse extends BaseResponseHeader {
}
