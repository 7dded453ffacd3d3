/*
 * Gives every request object its own header, built fresh when the request is constructed.
 */
package com.pelnotro.vcars.api.base;

public class BaseRequestHeader {

    public RequestHeader ntspheader = RequestHeader.getInstance();

    public RequestHeader getNtspheader() {
        return ntspheader;
    }

    public void setNtspheader(RequestHeader ntspheader) {
        this.ntspheader = ntspheader;
    }
}
