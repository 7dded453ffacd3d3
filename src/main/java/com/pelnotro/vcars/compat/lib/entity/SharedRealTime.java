/*
 * Plain holder for a real-time share: whether viewing is locked behind a password, the password, a
 * title, an expiry string and the isfromshare flag. The accessors only read and write the public
 * fields, with no validation.
 */
package com.pelnotro.vcars.compat.lib.entity;

/**
 * 分享实时
 */
public class SharedRealTime {

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setIsfromshare(boolean isfromshare) {
        this.isfromshare = isfromshare;
    }

    public boolean isLock() {
        return lock;
    }

    public String getPwd() {
        return pwd;
    }

    public String getTitle() {
        return title;
    }

    public String getExpires() {
        return expires;
    }

    public boolean isfromshare() {
        return isfromshare;
    }

    // 是否需要密码查看，true：需要
    public boolean lock ;
    // 查看密码
    public String pwd ;
    // 标题
    public String title ;
    // 有效期
    public String expires ;
    /**
     * Set and read only through setIsfromshare and isfromshare; no other logic here depends on it.
     */
    public boolean isfromshare ;

    @Override
    public String toString() {
        return "SharedRealTime{" +
                "lock=" + lock +
                ", pwd='" + pwd + '\'' +
                ", title='" + title + '\'' +
                ", expires='" + expires + '\'' +
                ", isfromshare=" + isfromshare +
                '}';
    }
}
