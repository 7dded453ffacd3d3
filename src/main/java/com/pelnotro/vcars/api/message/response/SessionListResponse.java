/*
 * Holds a list of MsgSession entries and a nextid string. setList stores the caller's list by
 * reference and getList returns that same instance, so no copy is made; both fields stay null
 * until assigned.
 */
package com.pelnotro.vcars.api.message.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.message.entity.MsgSession;

import java.util.List;

public class SessionListResponse extends BaseResponseHeader {
    public List<MsgSession> list;
    public String nextid;

    public SessionListResponse() {
    }

    public List<MsgSession> getList() {
        return this.list;
    }

    public String getNextid() {
        return this.nextid;
    }

    public void setList(List<MsgSession> list) {
        this.list = list;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }
}
