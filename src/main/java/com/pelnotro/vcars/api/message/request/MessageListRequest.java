/*
 * Carries three values for a message-list call; the constructor stores each argument unchanged,
 * with no null or range checks.
 */
package com.pelnotro.vcars.api.message.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class MessageListRequest extends BaseRequestHeader {
    public int sessiontype;
    public String toid;
    public String startid;

    public MessageListRequest(int sessiontype, String toid, String startid) {
        this.sessiontype = sessiontype;
        this.toid = toid;
        this.startid = startid;
    }
}
