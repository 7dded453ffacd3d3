/*
 * ViewPager whose swiping can be switched off at runtime through setNoScroll, while page changes
 * made from code still work.
 */
package com.pelnotro.vcars.admin.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

@TargetApi(Build.VERSION_CODES.DONUT)
public class MyViewPager extends ViewPager {
    /**
     * When true, both touch hooks return false without calling the ViewPager logic, so swipes
     * neither change pages nor are intercepted from child views.
     */
    public boolean noScroll = false;

    public MyViewPager(Context context){
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (!noScroll){
            return super.onInterceptTouchEvent(event);
        }else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!noScroll){
        return super.onTouchEvent(event);
        }else {
            return false;
        }
    }

    public void setNoScroll(boolean noScroll){
        this.noScroll = noScroll;
    }
}
