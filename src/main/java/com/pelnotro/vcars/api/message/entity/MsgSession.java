/*
 * Model for one message session: its peer, the last message and time, type and status codes, and
 * two optional extension objects. All fields are public and mirrored by plain accessors that add
 * no checks. The three booleans at the end default to false until set.
 */
package com.pelnotro.vcars.api.message.entity;

public class MsgSession {

    public String id;//会话id
    public String toid;
    public String toname;//会话对象名称
    public String toheadurl;//会话对象头像地址
    public String content;//最后一条会话内容
    /**
     * Primitive int, so a type never assigned reads as 0, which cannot be told apart from a real
     * 0.
     */
    public int sessiontype;//会话类型
    /**
     * Stored as text; nothing in this class parses or validates its format.
     */
    public String lasttime;//最后一次会话时间
    /**
     * Also defaults to 0 when never assigned.
     */
    public int status;//会话状态
    /**
     * Either extension may be null, since both start null; nothing here ties which one is set to
     * sessiontype.
     */
    public MsgTourrecordContent tourrecordContent;//会话扩展数据--轨迹回放,预约扩展数据
    public MsgSOFContent sofContent;//会话扩展数据--sof服务订单

    /**
     * These flags start false, so a new session is unselected and neither clearable nor deletable
     * until a setter changes them.
     */
    public boolean selected;//是否处于编辑状态
    public boolean canclear;//是否能清除
    public boolean candelete;//是否能删除

    /**
     * Accessors map one to one onto the public fields, so writing the field directly or through
     * its setter has the same effect.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToid() {
        return toid;
    }

    public void setToid(String toid) {
        this.toid = toid;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getToheadurl() {
        return toheadurl;
    }

    public void setToheadurl(String toheadurl) {
        this.toheadurl = toheadurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSessiontype() {
        return sessiontype;
    }

    public void setSessiontype(int sessiontype) {
        this.sessiontype = sessiontype;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MsgTourrecordContent getTourrecordContent() {
        return tourrecordContent;
    }

    public void setTourrecordContent(MsgTourrecordContent tourrecordContent) {
        this.tourrecordContent = tourrecordContent;
    }

    public MsgSOFContent getSofContent() {
        return sofContent;
    }

    public void setSofContent(MsgSOFContent sofContent) {
        this.sofContent = sofContent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCanclear() {
        return canclear;
    }

    public void setCanclear(boolean canclear) {
        this.canclear = canclear;
    }

    public boolean isCandelete() {
        return candelete;
    }

    public void setCandelete(boolean candelete) {
        this.candelete = candelete;
    }
}
