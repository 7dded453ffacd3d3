/*
 * Response bean holding an STSV2 value in stsinfo, built either empty or from a given STSV2, and
 * rendered by toString.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.api.upload.entity.STSV2;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class UserTokenV2Response extends ApiResponseBean {

    /**
     * This field is named stsinfo, unlike sts in UserTokenResponse.
     */
    public STSV2 stsinfo;

    public UserTokenV2Response() {
    }

    @Override
    public String toString() {
        return "UserTokenV2Response{" +
                "stsinfo=" + stsinfo +
                '}';
    }

    public UserTokenV2Response(STSV2 sts) {
        this.stsinfo = sts;
    }
}
