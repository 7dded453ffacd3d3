/*
 * A request holding one code string after BaseRequestHeader's constructor runs; the code is stored
 * as given, without trimming or checks.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 校验激活码请求
 *
 */
public class VerifyActivationCodeRequest extends BaseRequestHeader
{
    /**
     * 激活码
     */
    public String code;

    public VerifyActivationCodeRequest(String code)
    {
        super();
        this.code = code;
    }
}
