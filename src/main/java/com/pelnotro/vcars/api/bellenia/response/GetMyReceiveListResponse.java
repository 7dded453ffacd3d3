/*
 * Holds a list of MyReceiveInfo entries, a nextid string and four integer counts. Only nextid and
 * the list have setters; the counts have just getters, though as public fields they can still be
 * assigned directly. Each count stays 0 unless it is set.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.entity.MyReceiveInfo;

import java.util.List;

public class GetMyReceiveListResponse extends BaseResponseHeader {
    public String nextid;
    public int pendingapprovalcount;
    public int upreportcount;
    public int waitdispatchcount;
    public int waitapprovalcount;
    public List<MyReceiveInfo> myreceivelist;

    public String getNextid() {
        return nextid;
    }

    public int getPendingapprovalcount() {
        return pendingapprovalcount;
    }

    public int getUpreportcount() {
        return upreportcount;
    }

    public int getWaitdispatchcount() {
        return waitdispatchcount;
    }

    public List<MyReceiveInfo> getMyreceivelist() {
        return myreceivelist;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }

    /**
     * Stores the given list reference itself, so later edits to that list show through this
     * object.
     */
    public void setMyreceivelist(List<MyReceiveInfo> list) {
        this.myreceivelist = list;
    }

    public int getWaitapprovalcount() {
        return waitapprovalcount;
    }
}
