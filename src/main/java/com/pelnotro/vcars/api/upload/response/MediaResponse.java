package com.pelnotro.vcars.api.upload.response;

/**
 * One uploaded picture: its URL, its size in pixels and the local file it came from.
 */
public class MediaResponse {
    public String url;
    public int width;
    public int height;
    public String loaduri;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getLoaduri() {
        return loaduri;
    }

    public void setLoaduri(String loaduri) {
        this.loaduri = loaduri;
    }
}
