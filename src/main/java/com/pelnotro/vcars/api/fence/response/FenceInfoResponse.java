/*
 * Carries one FenceDetailInfo next to the inherited header fields; the public field and its
 * accessors read and write the same reference.
 */
package com.pelnotro.vcars.api.fence.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.fence.entity.FenceDetailInfo;

public class FenceInfoResponse extends BaseResponseHeader {
    public FenceDetailInfo fenceinfo;

    public FenceDetailInfo getFenceinfo() {
        return fenceinfo;
    }

    public void setFenceinfo(FenceDetailInfo fenceinfo) {
        this.fenceinfo = fenceinfo;
    }
}
