/*
 * Groups an apply id, a task id and a reason string, all stored exactly as passed to the
 * constructor, with nothing rejecting null or empty values.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class RefuseRequest extends BaseRequestHeader {
    public String applyid;
    public String taskid;
    public String reason;

    public RefuseRequest(String applyid, String taskid, String reason) {
        this.applyid = applyid;
        this.taskid = taskid;
        this.reason = reason;
    }
}
