/*
 * Request wrapping one FenceDetailInfo; the constructor keeps the reference, not a copy, so later
 * edits to that object show up here.
 */
package com.pelnotro.vcars.api.fence.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.fence.entity.FenceDetailInfo;

public class FenceUpdateRequest extends BaseRequestHeader{
    public FenceDetailInfo fenceinfo;

    public FenceUpdateRequest(FenceDetailInfo fenceinfo) {
        this.fenceinfo = fenceinfo;
    }
}
