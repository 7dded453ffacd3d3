/*
 * Holds one toid string for a session-delete call; null passes through unchecked.
 */
package com.pelnotro.vcars.api.message.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class SessionDeleteRequest extends BaseRequestHeader {
    public String toid;

    public SessionDeleteRequest(String toid) {
        this.toid = toid;
    }
}
