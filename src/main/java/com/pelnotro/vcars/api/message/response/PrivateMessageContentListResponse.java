/*
 * Holds a page of MessagePrivateContent entries plus nextid and the other side's name, head image
 * and tozjid. Its public fields are mirrored by plain getters and setters. It also implements
 * Cloneable and exposes a public clone.
 */
package com.pelnotro.vcars.api.message.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.message.entity.MessagePrivateContent;

import java.util.List;

public class PrivateMessageContentListResponse extends BaseResponseHeader implements Cloneable {
    public String fromheadurl;
    public List<MessagePrivateContent> list;
    public String nextid;
    public String toheadurl;
    public String tousername;
    public String tozjid;

    public PrivateMessageContentListResponse() {
    }

    /**
     * Delegates to super.clone(); because this class implements Cloneable, Object's clone accepts
     * it. If that inherited clone is the one used, the copy is shallow, so the original and the
     * copy share one list instance.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getFromheadurl() {
        return this.fromheadurl;
    }

    public List<MessagePrivateContent> getList() {
        return this.list;
    }

    public String getNextid() {
        return this.nextid;
    }

    public String getToheadurl() {
        return this.toheadurl;
    }

    public String getTousername() {
        return this.tousername;
    }

    public String getTozjid() {
        return this.tozjid;
    }

    public void setFromheadurl(String fromheadurl) {
        this.fromheadurl = fromheadurl;
    }

    public void setList(List<MessagePrivateContent> list) {
        this.list = list;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }

    public void setToheadurl(String toheadurl) {
        this.toheadurl = toheadurl;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }

    public void setTozjid(String tozjid) {
        this.tozjid = tozjid;
    }
}
