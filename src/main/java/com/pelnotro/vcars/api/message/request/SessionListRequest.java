/*
 * Holds only a startid string; the constructor assigns it unchanged, null allowed.
 */
package com.pelnotro.vcars.api.message.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class SessionListRequest extends BaseRequestHeader {
    public String startid;

    public SessionListRequest(String startid) {
        this.startid = startid;
    }
}
