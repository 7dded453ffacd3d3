package com.pelnotro.vcars.api.fence.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 新增围栏的结果: pid is the new fence's id.
 */
public class FenceAddResponse extends BaseResponseHeader {

    public String pid;

    public String getPid() {
        return pid;
    }
}
