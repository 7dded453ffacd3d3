/*
 * Pairs an AliOSSCallbackBody with a mediaurl string; both come from the only constructor and may
 * be replaced through setters. The mediaurl field here is separate from the body's own FileUrl, so
 * changing one does not affect the other.
 */
package com.pelnotro.vcars.api.upload.response;

import com.pelnotro.vcars.api.upload.entity.AliOSSCallbackBody;

public class AliOSSResponse {
    public AliOSSCallbackBody mAliOSSCallbackBody;
    public String mediaurl;

    public AliOSSResponse(AliOSSCallbackBody body, String mediaurl){
        this.mAliOSSCallbackBody = body;
        this.mediaurl = mediaurl;
    }

    public AliOSSCallbackBody getAliOSSCallbackBody() {
        return mAliOSSCallbackBody;
    }

    public String getMediaurl() {
        return mediaurl;
    }

    public void setAliOSSCallbackBody(AliOSSCallbackBody aliOSSCallbackBody) {
        this.mAliOSSCallbackBody = aliOSSCallbackBody;
    }

    public void setMediaurl(String mediaurl) {
        this.mediaurl = mediaurl;
    }
}
