/*
 * Base response bean holding one header object, which every extending response class inherits
 * along with its accessors.
 */
package com.pelnotro.vcars.compat.lib.response;

public class ApiResponseBean {

    public ResponseNtspHeader ntspheader;

    public ResponseNtspHeader getNtspheader() {
        return ntspheader;
    }

    public void setNtspheader(ResponseNtspHeader ntspheader) {
        this.ntspheader = ntspheader;
    }
}
