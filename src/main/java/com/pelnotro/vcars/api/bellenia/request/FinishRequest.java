/*
 * Holds a single taskid set by the constructor; unlike FinishNewRequest it carries no applyid.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class FinishRequest extends BaseRequestHeader {
        public FinishRequest(String taskid) {
            this.taskid = taskid;
    }

    public String taskid;


}
