/*
 * Pairs a recipient id with message text; the constructor stores both references as given, without
 * trimming or validating.
 */
package com.pelnotro.vcars.api.message.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class SendMessageRequest extends BaseRequestHeader {
    public String touserid;
    public String content;

    public SendMessageRequest(String touserid, String content) {
        this.touserid = touserid;
        this.content = content;
    }
}
