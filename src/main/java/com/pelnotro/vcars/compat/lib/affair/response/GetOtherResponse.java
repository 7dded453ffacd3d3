/*
 * Response bean holding one OtherInfo in a public field, also reachable through getOther and
 * setOther.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.OtherInfo;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetOtherResponse extends ApiResponseBean {

    public OtherInfo other;

    public OtherInfo getOther() {
        return other;
    }

    public void setOther(OtherInfo other) {
        this.other = other;
    }
}
