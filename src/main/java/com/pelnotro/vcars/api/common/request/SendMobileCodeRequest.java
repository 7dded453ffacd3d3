/*
 * Request naming a mobile number and an int function type, both set by the constructor on top of
 * the inherited header.
 */
package com.pelnotro.vcars.api.common.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class SendMobileCodeRequest extends BaseRequestHeader {
    public String mobile;
    public int functiontype;

    public SendMobileCodeRequest(String mobile, int functiontype) {
        this.mobile = mobile;
        this.functiontype = functiontype;
    }
}
