package com.pelnotro.vcars.compat.lib.response;

/**
 * The text of a share by SMS.
 */
public class SMSShareResponse extends ApiResponseBean {

    public String message;

    public String getMessage() {
        return message;
    }
}
