/*
 * Request carrying one fence pid, given to the constructor, with everything else from
 * BaseRequestHeader.
 */
package com.pelnotro.vcars.api.fence.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class FenceVehiclesRequest extends BaseRequestHeader {
    public String pid;

    public FenceVehiclesRequest(String pid) {
        this.pid = pid;
    }
}
