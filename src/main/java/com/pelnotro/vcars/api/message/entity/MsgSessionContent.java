/*
 * Model for one message inside a session: id, title, body, time, jump url and a raw extdata
 * string, plus the same two typed extension objects MsgSession uses. Each field is public and has
 * a plain getter and setter with no conversion.
 */
package com.pelnotro.vcars.api.message.entity;

/**
 * 会话内容模型
 */
public class MsgSessionContent {
    public String id;//消息id
    public String title;//消息标题
    public String content;//消息内容
    /**
     * Time kept as text, like MsgSession.lasttime; no parsing happens here.
     */
    public String addtime;//消息时间
    public String url;//跳转地址
    /**
     * Stays a raw string; this class never derives tourrecordContent or sofContent from it.
     */
    public String extdata;//扩展数据
    /**
     * Starts null, as does sofContent, until a setter or direct assignment fills it.
     */
    public MsgTourrecordContent tourrecordContent;//会话扩展数据--轨迹回放,预约扩展数据
    public MsgSOFContent sofContent;//会话扩展数据--sof服务订单


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtdata() {
        return extdata;
    }

    public void setExtdata(String extdata) {
        this.extdata = extdata;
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
}
