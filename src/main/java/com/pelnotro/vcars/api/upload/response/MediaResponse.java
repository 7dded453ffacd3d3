package com.pelnotro.vcars.api.upload.response;

/**
 * One uploaded picture: its remote url, its size, and loaduri, the local file it came from
 * (empty for a picture that was already remote).
 */
public class MediaResponse {
    public String url;
    public int width;
    public int height;
    public String loaduri;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getLoaduri() {
        return loaduri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLoaduri(String loaduri) {
        this.loaduri = loaduri;
    }
}
