/*
 * Hosts the year and month screens of a calendar in a FrameLayout, together with an internally
 * created MonthView used during transitions. Views added through addView are tracked as firstView
 * and secondView, and the second one is shown in place of the first. Animation durations and
 * interpolators come from XML attributes and are pushed into a TransitAnimator once
 * setTransitViews builds it. scrollTransit and isTransiting do nothing until that call. The
 * receiveEvent flag can block all touch input while a transition runs.
 */
package com.pelnotro.vcars.trip.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import log.KLog;
import com.pelnotro.vcars.trip.calendar.view.TransitDirection;
import com.pelnotro.vcars.trip.calendar.view.TransitAnimator;

import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.calendar.view.month.ScrollerMonthView;
import com.pelnotro.vcars.trip.calendar.view.year.ScrollerYearView;

public class YearMonthTransitRootView extends FrameLayout {
    public static final String TAG = YearMonthTransitRootView.class.getSimpleName();
    /**
     * 即当前界面是否可以触控响应
     */
    public boolean receiveEvent = true;
    //动画配置属性
    public final int y2mInterpolator, m2yInterpolator, yAnimDuration, mAnimDuration, transitBaseDuration;
    /**
     * The first view added through addView; it is hidden once a second one arrives.
     */
    public View firstView;
    /**
     * The latest view added after the first; it is shown in place of firstView.
     */
    public View secondView;
    public MonthView monthView;
    /**
     * Null until setTransitViews runs; scrollTransit and isTransiting check for that.
     */
    public TransitAnimator transitAnim;
    public YearMonthTransitRootView.OnTransitListener onTransitListener;

    public interface OnTransitListener {
        void onTransitStart(TransitDirection transit, YearView yearView, MonthView monthView);

        void onTransitEnd(TransitDirection transit, YearView yearView, MonthView monthView);

        void onTransitCancel(TransitDirection transit, YearView yearView, MonthView monthView);

        void onTransitRepeat(TransitDirection transit, YearView yearView, MonthView monthView);
    }

    public YearMonthTransitRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each duration falls back to 300 when its attribute is absent; the TypedArray is recycled
        // before initMonthView, which needs none of it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TransitRootView);
        y2mInterpolator = typedArray.getResourceId(R.styleable.TransitRootView_y2m_interpolator, android.R.interpolator.decelerate_quint);
        m2yInterpolator = typedArray.getResourceId(R.styleable.TransitRootView_m2y_interpolator, android.R.interpolator.decelerate_quad);
        yAnimDuration = typedArray.getInteger(R.styleable.TransitRootView_y_anim_duration, 300);
        mAnimDuration = typedArray.getInteger(R.styleable.TransitRootView_m_anim_duration, 300);
        transitBaseDuration = typedArray.getInteger(R.styleable.TransitRootView_transit_base_duration, 300);
        typedArray.recycle();
        initMonthView();
    }

    /**
     * 初始化子view
     *
     * @param child 控件对象
     */
    public final void attachChildView(View child) {
        // The internal MonthView already counts as a child, and the new child is not yet added, so
        // this fires from the third view passed to addView. It only logs, and that view still
        // replaces secondView.
        if (getChildCount() > 2) {
            KLog.error(TAG, "说明:YearMonthTransitRootView该自定义View中只能包含两个子view");
        }
        if (firstView == null) {
            firstView = child;
        } else {
            secondView = child;
            swapVisibleViews();//交换显示
        }
    }

    @Override
    public void addView(View child) {
        // Routes to the two-argument overload so the child fills this layout and passes through
        // attachChildView.
        this.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Requires transitAnim to exist, which setTransitViews ensures by building it first.
     */
    public final void applyAnimConfig() {
        transitAnim.setMonthAnimDuration(mAnimDuration);
        transitAnim.setYearAnimDuration(yAnimDuration);
        transitAnim.setBaseDuration(transitBaseDuration);
        transitAnim.setYearToMonthInterpolator(AnimationUtils.loadInterpolator(this.getContext(), y2mInterpolator));
        transitAnim.setMonthToYearInterpolator(AnimationUtils.loadInterpolator(this.getContext(), m2yInterpolator));
    }

    public final void swapVisibleViews() {
        firstView.setVisibility(GONE);
        secondView.setVisibility(VISIBLE);
    }

    public final void initMonthView() {
        monthView = new MonthView(this.getContext());
        monthView.setSelectable(false);
        monthView.setScrollable(false);
        monthView.setVisibility(GONE);
        // Added through super.addView so it bypasses attachChildView and never becomes firstView
        // or secondView; it starts hidden, not selectable and not scrollable.
        super.addView(monthView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When receiveEvent is false, this returns true, so every touch is consumed here and never
        // reaches the children.
        return !receiveEvent || super.dispatchTouchEvent(ev);
    }

    public void hideMonthView() {
        monthView.setVisibility(GONE);
    }

    public MonthView showMonthView() {
        monthView.setVisibility(VISIBLE);
        return monthView;
    }

    public YearMonthTransitRootView.OnTransitListener getOnTransitListener() {
        return onTransitListener;
    }

    public void setOnTransitListener(YearMonthTransitRootView.OnTransitListener onTransitListener) {
        this.onTransitListener = onTransitListener;
    }

    public void setReceiveEvent(boolean receiveEvent) {
        this.receiveEvent = receiveEvent;
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Tracking runs before the child is added, so getChildCount in attachChildView excludes
        // it.
        attachChildView(child);
        super.addView(child, params);
    }

    public void setTransitViews(ScrollerYearView yearView, ScrollerMonthView monthView) {
        // Each call replaces any earlier animator and re-applies the XML animation settings to the
        // new one.
        transitAnim = new TransitAnimator(this, yearView, monthView);
        applyAnimConfig();
    }

    public void scrollTransit(int yearYPos, int monthYPos) {
        if (transitAnim != null) {
            transitAnim.transit(yearYPos, monthYPos);
        }
    }

    public boolean isTransiting() {
        // Reports false before setTransitViews has been called.
        return transitAnim != null ? transitAnim.isTransiting() : false;
    }
}
