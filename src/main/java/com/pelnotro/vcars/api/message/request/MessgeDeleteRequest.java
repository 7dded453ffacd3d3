/*
 * Wraps one content id for a delete call, stored exactly as passed, null included.
 */
package com.pelnotro.vcars.api.message.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class MessgeDeleteRequest extends BaseRequestHeader {
    public String contentid;

    public MessgeDeleteRequest(String contentid) {
        this.contentid = contentid;
    }
}
