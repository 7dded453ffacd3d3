/*
 * Carries a user id, head photo reference and name, all three set together by the single
 * constructor and kept in public fields.
 */
package com.pelnotro.vcars.api.bellenia.entity;

/**
 * * @Description: 抄送进度
 */
public class CCProgress {
    public CCProgress(String userid, String headphoto, String name) {
        this.userid = userid;
        this.headphoto = headphoto;
        this.name = name;
    }

    public String userid;
    public String headphoto;
    public String name;
}
