/*
 * Base for server replies, holding the reply header with error code and message; it stays null
 * until set.
 */
package com.pelnotro.vcars.api.base;

/**
 * 服务器返回的基础头
 */

public class BaseResponseHeader {
    public ResponseHeader ntspheader;

    public ResponseHeader getNtspheader() {
        return ntspheader;
    }

    public void setNtspheader(ResponseHeader ntspheader) {
        this.ntspheader = ntspheader;
    }
}
