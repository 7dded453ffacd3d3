/*
 * Groups a url string and an int id with an STSV2 instance, each settable through a constructor or
 * a setter.
 */
package com.pelnotro.vcars.api.upload.request;

import com.pelnotro.vcars.api.upload.entity.STSV2;

public class MediaRequest {
    public String url;
    public int id;
    public STSV2 mSTSV2;
    /**
     * This constructor leaves id at 0 until setId is called.
     */
    public MediaRequest(STSV2 sts, String url){
        this.mSTSV2 = sts;
        this.url = url;
    }

    public MediaRequest(STSV2 sts, String url, int id){
        this.mSTSV2 = sts;
        this.url = url;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * The accessor names drop the m prefix of the field they read and write.
     */
    public STSV2 getSTSV2() {
        return mSTSV2;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSTSV2(STSV2 STSV2) {
        this.mSTSV2 = STSV2;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
