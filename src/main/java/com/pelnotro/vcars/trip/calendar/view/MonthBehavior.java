/*
 * Slides a month pager vertically in response to nested scrolls inside a CoordinatorLayout. Only
 * vertical scrolls are accepted, and whatever distance the scrolling child leaves unconsumed is
 * subtracted from the pager's translation, which is clamped between zero and minus the pager's
 * maximum scroll range.
 */
package com.pelnotro.vcars.trip.calendar.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class MonthBehavior extends CoordinatorLayout.Behavior<MonthViewPager> {
    public MonthBehavior() {
    }

    public MonthBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, MonthViewPager child, View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, MonthViewPager child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        translateByScroll(child, dyUnconsumed);
    }

    public final void translateByScroll(MonthViewPager child, int dyUnconsumed) {
        // Example: translation -10 and 30 unconsumed pixels give -40; a result above 0 snaps to 0,
        // and one below -getMaximumScrollRange() snaps to that bound.
        float translateY = ViewCompat.getTranslationY(child) - dyUnconsumed;
        if (translateY > 0) {
            translateY = 0;
        } else {
            float minTranslateY = -child.getMaximumScrollRange();
            if (translateY < minTranslateY) translateY = minTranslateY;
        }
        ViewCompat.setTranslationY(child, translateY);
    }
}
