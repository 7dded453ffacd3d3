/*
 * Holds one page of AlarmRecord items next to the header fields inherited from BaseResponseHeader,
 * with public fields and plain accessors.
 */
package com.pelnotro.vcars.api.fence.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.fence.entity.AlarmRecord;

import java.util.List;

public class AlarmRecordResponse extends BaseResponseHeader {
    public List<AlarmRecord> data;
    /**
     * Kept as a String beside the record list; this class only stores it and never reads it.
     */
    public String nextid;

    public List<AlarmRecord> getData() {
        return data;
    }

    public String getNextid() {
        return nextid;
    }

    public void setData(List<AlarmRecord> data) {
        this.data = data;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }
}
