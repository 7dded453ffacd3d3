/*
 * Request carrying a single fence pid, given to the constructor, alongside BaseRequestHeader.
 */
package com.pelnotro.vcars.api.fence.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class FenceDelRequest extends BaseRequestHeader{

    public String pid;


    public FenceDelRequest(String pid) {
        this.pid = pid;
    }
}
