/*
 * Reply header carrying the server error code and message, plus an enterprise ID.
 */
package com.pelnotro.vcars.api.base;

public class ResponseHeader {
    public int errcode;
    public String errmsg;
    public String enterpriseid;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
