/*
 * Wraps one apply id, supplied through the only constructor and stored unchanged in the public
 * field.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class RestoreVehicleRequest extends BaseRequestHeader {
    public String applyid;

    public RestoreVehicleRequest(String applyid) {
        this.applyid = applyid;
    }
}
