/*
 * Request wrapping one FenceDetailInfo; the constructor stores the given object itself, so later
 * changes to it show in the request.
 */
package com.pelnotro.vcars.api.fence.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.fence.entity.FenceDetailInfo;

public class FenceAddRequest extends BaseRequestHeader{

    public FenceDetailInfo fenceinfo;

    public FenceAddRequest(FenceDetailInfo fenceinfo) {
        this.fenceinfo = fenceinfo;
    }
}
