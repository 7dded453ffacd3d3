// Stand-in for NoHttp's response Headers (com.yanzhenjie.nohttp), which no registry serves.
package com.yanzhenjie.nohttp;

public class Headers {

    private final int responseCode;
    private final String contentType;

    public Headers(int responseCode, String contentType) {
        this.responseCode = responseCode;
        this.contentType = contentType;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getContentType() {
        return contentType;
    }
}
