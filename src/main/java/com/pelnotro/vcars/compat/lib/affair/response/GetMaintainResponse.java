/*
 * Response bean holding one MaintainInfo in a public field, accessible directly or through its
 * getter and setter.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.MaintainInfo;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetMaintainResponse extends ApiResponseBean {

    public MaintainInfo maintain;

    public MaintainInfo getMaintain() {
        return maintain;
    }

    public void setMaintain(MaintainInfo maintain) {
        this.maintain = maintain;
    }
}
