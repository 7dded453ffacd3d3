/*
 * Keys on a vehicleid rather than an application id, set through the only constructor.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetLastReturnValueRequest extends BaseRequestHeader {

    public String vehicleid;

    public GetLastReturnValueRequest(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
