/*
 * Request carrying one fence pid, given to the constructor, alongside BaseRequestHeader.
 */
package com.pelnotro.vcars.api.fence.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class FenceInfoRequest extends BaseRequestHeader {
    public String pid;

    public FenceInfoRequest(String pid) {
        this.pid = pid;
    }
}
