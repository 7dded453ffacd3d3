/*
 * Pairs an application id with an integer score and a text desc for a driver rating.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class DriverEvaluateRequest extends BaseRequestHeader {
    public String applyid;
    /**
     * score is an int that is 0 when never set; no range is enforced here.
     */
    public int score;
    public String desc;

    public String getApplyid() {
        return applyid;
    }

    public String getDesc() {
        return desc;
    }

    public int getScore() {
        return score;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
