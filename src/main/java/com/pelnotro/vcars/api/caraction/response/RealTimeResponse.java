/*
 * Reply to a real-time action request: the inherited header carries error details, while rd, loc,
 * ts, tid and rs hold the result, with rs the only numeric field; each result field has a plain
 * getter and setter.
 */
package com.pelnotro.vcars.api.caraction.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 实时动作返回
 */

public class RealTimeResponse extends BaseResponseHeader {
    public String rd;
    public String loc;
    public String ts;
    public String tid;
    public int rs;

    public String getLoc() {
        return loc;
    }

    public String getRd() {
        return rd;
    }

    public int getRs() {
        return rs;
    }

    public String getTid() {
        return tid;
    }

    public String getTs() {
        return ts;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setRs(int rs) {
        this.rs = rs;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
