/*
 * ViewPager that records the last disallow-intercept request and, for multi-pointer events, lifts
 * that request while it dispatches, so its own interception logic still sees the gesture.
 */
package com.pelnotro.vcars.compat.lib.util.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MutipleTouchViewPager extends ViewPager {

    public boolean disallowIntercept = false;

    public MutipleTouchViewPager(Context context) {
        super(context);
    }

    public MutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With one pointer, or when interception is not blocked, dispatch is unchanged; the flag
        // is set back to true right after, so a child's request still holds for later events.
        if(event.getPointerCount() > 1 && disallowIntercept){
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(event);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        }else{
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
