/*
 * Holds one entry of an approval progress list: handling time, refusal reason, user and department
 * names, a photo reference, status, a Bitmap and a Rect set through setRect, with entries ordered
 * by orderid.
 */
package com.pelnotro.vcars.api.bellenia.entity;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * * @Description: 审批进度
 */
public class ApprovalProgress implements Comparable<ApprovalProgress> {
    public String handletime;
    public String refusereason;
    public String name;
    public String departmentname;
    public String headphoto;
    public String userid;
    public Bitmap header;
    public  int handlestatus;
    public Rect mRect;
    public Integer orderid;

    public void setRect(Rect rect) {
        mRect = rect;
    }

    public int usertype;

    /**
     * Orders entries ascending by orderid: with 1 and 3, 1.compareTo(3) is negative, so 1 sorts
     * first. A null orderid on either side throws NullPointerException, so every entry needs one
     * before sorting.
     */
    @Override
    public int compareTo(ApprovalProgress o) {
        return this.orderid.compareTo(o.orderid);
    }
}
