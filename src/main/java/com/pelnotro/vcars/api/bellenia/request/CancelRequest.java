/*
 * Holds only the applyid given to the constructor; there is no setter, though the field is public.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class CancelRequest extends BaseRequestHeader {
    //用车撤销
    public CancelRequest(String applyid) {
        this.applyid = applyid;
    }

    public String applyid ;
}
