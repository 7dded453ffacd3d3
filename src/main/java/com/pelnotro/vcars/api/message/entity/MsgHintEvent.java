/*
 * Holds a jtype code, an nsid and a summary, all set together by the constructor; the fields stay
 * public and can be changed later through setters.
 */
package com.pelnotro.vcars.api.message.entity;

public class MsgHintEvent {
    public int jtype;
    public String nsid;
    public String summary;

    /**
     * Arguments are stored in the order jtype, nsid, summary, with no null checks.
     */
    public MsgHintEvent(int jtype, String nsid, String summary) {
        this.jtype = jtype;
        this.nsid = nsid;
        this.summary = summary;
    }

    public String getNsid() {
        return nsid;
    }

    public void setNsid(String nsid) {
        this.nsid = nsid;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getJtype() {
        return jtype;
    }

    public void setJtype(int jtype) {
        this.jtype = jtype;
    }
}
