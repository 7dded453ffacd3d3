/*
 * Response that adds an array of authorized-user entries to the base header, read directly as a
 * public field.
 */
package com.pelnotro.vcars.api.caradmin.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.entity.AuthUserInfo;

/**
 * 授权管理模块
 */
public class GetAuthResponse extends BaseResponseHeader {
    public AuthUserInfo[] authusers;
}
