/*
 * A request carrying one userid on top of BaseRequestHeader; the id is stored as given, null
 * included.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 获取驾驶证请求
 */
public class GetDrivingLicenseRequest extends BaseRequestHeader {

    public String userid;

    public GetDrivingLicenseRequest(String userid) {
        this.userid = userid;
    }
}
