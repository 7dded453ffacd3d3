package com.pelnotro.vcars.api.message.entity;

/**
 * 会话中的一条消息: style 1 and 2 are system text and image cards, 3 and 4 private text and
 * image; detailparas is the JSON of the item a card opens when detailtype is not 0.
 */
public class SessionContent {

    public String id;
    public String ppid;
    public String title;
    public String content;
    public String img;
    public String addtime;
    public int style;
    public int detailtype;
    public String detailparas;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getDetailtype() {
        return detailtype;
    }

    public void setDetailtype(int detailtype) {
        this.detailtype = detailtype;
    }
}
