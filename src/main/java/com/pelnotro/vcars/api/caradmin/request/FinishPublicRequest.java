/*
 * Request that ends a public-vehicle task, sending its task ID with start and end times as
 * strings; their format and order are not checked here.
 */
package com.pelnotro.vcars.api.caradmin.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 公车预订用车任务，结束公车预约情况
 */

public class FinishPublicRequest extends BaseRequestHeader {

    public String taskid;
    public String starttime;
    public String endtime;

    public FinishPublicRequest(String taskid, String starttime, String endtime){
        this.taskid = taskid;
        this.starttime = starttime;
        this.endtime = endtime;
    }
}
