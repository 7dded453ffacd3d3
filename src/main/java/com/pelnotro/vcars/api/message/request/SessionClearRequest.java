/*
 * Holds the single toid value for a session-clear call, stored without validation.
 */
package com.pelnotro.vcars.api.message.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class SessionClearRequest extends BaseRequestHeader {
    public String toid;

    public SessionClearRequest(String toid) {
        this.toid = toid;
    }
}
