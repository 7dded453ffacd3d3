/*
 * A Serializable holder of an advert's int type, name, file URL and link, read through getters;
 * there are no setters, so the public fields are written directly.
 */
package com.pelnotro.vcars.api.common.entity;

import java.io.Serializable;

/**
 * 广告信息: adtype 1 is an image advert.
 */
public class AdvertInfo implements Serializable {

    public int adtype;
    public String name;
    public String fileurl;
    public String link;

    public int getAdtype() {
        return adtype;
    }

    public String getName() {
        return name;
    }

    public String getFileurl() {
        return fileurl;
    }

    public String getLink() {
        return link;
    }
}
