/*
 * Holds a list of MyApplyInfo entries together with a nextid string, with getters and setters. The
 * nextid value is returned exactly as received, and how it is used afterwards is up to callers.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.entity.MyApplyInfo;

import java.util.List;

public class GetMyApplyListResponse extends BaseResponseHeader {
    public String nextid;
    public List<MyApplyInfo> myapplylist;

    public String getNextid() {
        return nextid;
    }

    public List<MyApplyInfo> getMyapplylist() {
        return myapplylist;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }

    public void setMyapplylist(List<MyApplyInfo> myapplylist) {
        this.myapplylist = myapplylist;
    }
}
