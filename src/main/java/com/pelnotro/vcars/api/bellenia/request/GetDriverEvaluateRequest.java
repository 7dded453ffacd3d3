/*
 * Holds the applyid whose driver evaluation is fetched, set through the constructor.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetDriverEvaluateRequest extends BaseRequestHeader {

    public String applyid;

    public GetDriverEvaluateRequest(String applyid) {
        this.applyid = applyid;
    }
}
