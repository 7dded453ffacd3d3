/*
 * Bundles a recipient id, an image URL and the image dimensions; width and height are strings, so
 * no numeric check happens here.
 */
package com.pelnotro.vcars.api.message.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class SendImgRequest extends BaseRequestHeader {
    public String touserid;
    public String imgurl;
    public String width;
    public String height;

    public SendImgRequest(String touserid, String imgurl, String width, String height) {
        this.touserid = touserid;
        this.imgurl = imgurl;
        this.width = width;
        this.height = height;
    }
}
