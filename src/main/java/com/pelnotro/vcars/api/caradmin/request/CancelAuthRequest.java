/*
 * Request that cancels one authorization by its ID; the NonNull mark on the constructor is a lint
 * hint and does not stop null at run time.
 */
package com.pelnotro.vcars.api.caradmin.request;

import android.support.annotation.NonNull;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 取消授权接口
 */

public class CancelAuthRequest extends BaseRequestHeader {
    public String authid;

    public CancelAuthRequest(@NonNull String authid){
        this.authid = authid;
    }
}
