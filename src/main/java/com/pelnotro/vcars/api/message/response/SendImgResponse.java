/*
 * Holds the contentid and time strings of an image-send result as public fields with matching
 * getters and setters; both are null until assigned.
 */
package com.pelnotro.vcars.api.message.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class SendImgResponse extends BaseResponseHeader {
   public String contentid;
   public String time;

    public SendImgResponse() {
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
