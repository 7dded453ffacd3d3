/*
 * Extends ViewPager so that multi-touch gestures still reach the pager's own interception while a
 * child holds the disallow-intercept lock. The disallowIntercept field records each value passed
 * to requestDisallowInterceptTouchEvent, and dispatchTouchEvent reads it. onInterceptTouchEvent
 * swallows IllegalArgumentException from the base pager.
 */
package com.pelnotro.vcars.photo.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MutipleTouchViewPager extends ViewPager {
    /**
     * Holds the last value passed to requestDisallowInterceptTouchEvent; it starts false, so
     * single-pointer dispatch is unchanged until a child sets the lock.
     */
    public boolean disallowIntercept = false;

    public MutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MutipleTouchViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // multi-touch: lift the intercept lock while dispatching, then restore it
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            // Both calls pass through the override below, so the field is false during the
            // dispatch and true again before returning.
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // treat the error as not intercepting
        }
        return false;
    }


    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The field is updated before the super call so that dispatchTouchEvent sees the new lock
        // state on the next event.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
