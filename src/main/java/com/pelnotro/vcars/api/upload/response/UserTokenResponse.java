/*
 * Carries one STSV2 instance as stsinfo alongside the BaseResponseHeader fields; it stays null
 * until it is set.
 */
package com.pelnotro.vcars.api.upload.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.upload.entity.STSV2;

public class UserTokenResponse extends BaseResponseHeader {

    /**
     * STS信息
     */
    public STSV2 stsinfo;

    public STSV2 getStsinfo() {
        return stsinfo;
    }

    public void setStsinfo(STSV2 stsinfo) {
        this.stsinfo = stsinfo;
    }
}
