/*
 * Login request pairing a mobile number with a check code, both public strings filled by the
 * constructor.
 */
package com.pelnotro.vcars.api.common.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class MobileLoginRequest extends BaseRequestHeader {
    public String mobile;
    public String checkcode;

    public MobileLoginRequest(String mobile, String checkcode) {
        this.mobile = mobile;
        this.checkcode = checkcode;
    }
}
