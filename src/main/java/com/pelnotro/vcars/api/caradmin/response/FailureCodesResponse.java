/*
 * Response that adds a list of failure codes to the base header fields.
 */
package com.pelnotro.vcars.api.caradmin.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.entity.FailureCode;

import java.util.List;

/**
 * 故障码模块
 */
public class FailureCodesResponse extends BaseResponseHeader {
    /**
     * Public and also reachable through the accessors below; stays null until set, and the setter
     * stores the caller's list without copying.
     */
    public List<FailureCode> failurecodes;

    public List<FailureCode> getFailurecodes() {
        return failurecodes;
    }

    public void setFailurecodes(List<FailureCode> failurecodes) {
        this.failurecodes = failurecodes;
    }
}
