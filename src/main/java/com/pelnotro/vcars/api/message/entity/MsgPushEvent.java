/*
 * Wraps one nsid string given at construction; the public field and its getter and setter share
 * the same value.
 */
package com.pelnotro.vcars.api.message.entity;

public class MsgPushEvent {

    public String nsid;

    public MsgPushEvent(String nsid) {
        this.nsid = nsid;
    }

    public String getNsid() {
        return nsid;
    }

    public void setNsid(String nsid) {
        this.nsid = nsid;
    }
}
