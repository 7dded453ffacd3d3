/*
 * Holds the contentid and time strings of a message-send result; the fields are public, have
 * matching getters and setters, and are null until assigned.
 */
package com.pelnotro.vcars.api.message.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class SendMessageResponse extends BaseResponseHeader {
   public String contentid;
   public String time;

    public SendMessageResponse() {
    }

    public String getContentid() {
        return this.contentid;
    }

   public String getTime() {
        return this.time;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
