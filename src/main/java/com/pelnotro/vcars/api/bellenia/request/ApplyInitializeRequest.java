/*
 * Declares no fields of its own, so only the inherited header is sent.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class ApplyInitializeRequest extends BaseRequestHeader {
    //参数为空
    public ApplyInitializeRequest() {
    }
}
