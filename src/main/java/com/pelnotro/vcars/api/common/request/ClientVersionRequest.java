/*
 * Request that adds one public client version string, set by its constructor, to the inherited
 * header.
 */
package com.pelnotro.vcars.api.common.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class ClientVersionRequest extends BaseRequestHeader {
    public String clientversion;

    public ClientVersionRequest(String clientversion) {
        this.clientversion = clientversion;
    }
}
