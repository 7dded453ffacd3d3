/*
 * Describes one media item with an int type and blogtype, original and thumbnail strings, and
 * image width and height held as strings rather than numbers.
 */
package com.pelnotro.vcars.api.upload.entity;

public class MediaBean {

    public int type;
    public String original;
    public String thumbnail;
    public int blogtype;
    /**
     * Width and height are strings, so callers needing arithmetic must parse them; unset strings
     * are null, while the int fields default to 0.
     */
    public String imgwidth;
    public String imgheight;

    public int getBlogtype() {
        return blogtype;
    }

    public String getImgheight() {
        return imgheight;
    }

    public String getImgwidth() {
        return imgwidth;
    }

    public String getOriginal() {
        return original;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public void setBlogtype(int blogtype) {
        this.blogtype = blogtype;
    }

    public void setImgheight(String imgheight) {
        this.imgheight = imgheight;
    }

    public void setImgwidth(String imgwidth) {
        this.imgwidth = imgwidth;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }
}
