/*
 * Holds one page of a message list: the SessionContent entries, a nextid string, the session type,
 * and the name and head-image fields for both sides. Each field is public and also has a plain
 * getter and setter. Direct field writes and setter calls therefore change the same state, and
 * neither path checks or copies values.
 */
package com.pelnotro.vcars.api.message.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.message.entity.SessionContent;

import java.util.List;

public class MessageListResponse extends BaseResponseHeader {
    public String fromheadurl;
    public String fromusername;
    /**
     * Stored by reference: setList keeps the caller's list and getList returns that same instance,
     * so edits through either show in the other; it stays null until assigned.
     */
    public List<SessionContent> list;
    public String nextid;
    /**
     * Defaults to 0 when never assigned.
     */
    public int sessiontype;
    public String toheadurl;
    public String toid;
    public String tousername;

    public MessageListResponse() {
    }

    public String getFromheadurl() {
        return this.fromheadurl;
    }

    public String getFromusername() {
        return this.fromusername;
    }

    public List<SessionContent> getList() {
        return this.list;
    }

    public String getNextid() {
        return this.nextid;
    }

    public int getSessiontype() {
        return this.sessiontype;
    }

    public String getToheadurl() {
        return this.toheadurl;
    }

    public String getToid() {
        return this.toid;
    }

    public String getTousername() {
        return this.tousername;
    }

    public void setFromheadurl(String fromheadurl) {
        this.fromheadurl = fromheadurl;
    }

    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }

    public void setList(List<SessionContent> list) {
        this.list = list;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }

    public void setSessiontype(int sessiontype) {
        this.sessiontype = sessiontype;
    }

    public void setToheadurl(String toheadurl) {
        this.toheadurl = toheadurl;
    }

    public void setToid(String toid) {
        this.toid = toid;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }
}
