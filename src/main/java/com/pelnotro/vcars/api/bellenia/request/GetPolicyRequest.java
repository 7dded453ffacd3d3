/*
 * Wraps a single vehicle id, set once by the constructor, on top of the inherited request header.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetPolicyRequest extends BaseRequestHeader {
    public String vehicleid;

    public GetPolicyRequest(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
