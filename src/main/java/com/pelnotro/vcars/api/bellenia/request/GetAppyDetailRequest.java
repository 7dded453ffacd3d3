/*
 * Requests one application's details by the applyid passed to its only constructor.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetAppyDetailRequest extends BaseRequestHeader {
    public GetAppyDetailRequest(String applyid) {
        this.applyid = applyid;
    }

    public String applyid;
}
