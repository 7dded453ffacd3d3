/*
 * Adds no fields of its own, so an instance holds only what BaseRequestHeader supplies.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * @Description: 待审批任务数量 请求参数
 */
public class PendingApprovalTaskCountRequest extends BaseRequestHeader {

    /**
     * The explicit no-argument constructor is the only way to build this request.
     */
    public PendingApprovalTaskCountRequest() {
    }
}
