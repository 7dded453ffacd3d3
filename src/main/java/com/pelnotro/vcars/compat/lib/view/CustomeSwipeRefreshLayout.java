/*
 * Adds push-to-load-more on top of SwipeRefreshLayout's own pull-to-refresh. Pull-down goes
 * straight to the superclass through setOnRefreshListener, while the push gesture is tracked in
 * dispatchTouchEvent: ACTION_DOWN records the start Y, ACTION_MOVE works out whether the finger
 * has pushed up past the touch slop at the end of the content, and ACTION_UP turns an active push
 * into a load. Both gestures share the one spinner, so a load cannot start while a refresh shows.
 */
package com.pelnotro.vcars.compat.lib.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull down to refresh and, once enabled, push up at the end of the list to load more: the
 * spinner shows while either runs, and the caller stops it with setRefreshing(false).
 */
public class CustomeSwipeRefreshLayout extends SwipeRefreshLayout {

    public OnPullRefreshListener refreshListener;
    public OnPushLoadMoreListener loadMoreListener;
    public boolean pullLoadEnable;
    public boolean pushing;
    public float downY;

    public CustomeSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        refreshListener = listener;
        // Registering with the superclass is what makes the pull gesture call onRefresh.
        setOnRefreshListener(listener);
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /**
     * setRefreshing(true) set from code does not notify the listener, so onRefresh is called here
     * by hand.
     */
    public void startRefresh() {
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Direction 1 asks whether a child still has content below; true for any child keeps the push
     * gesture off.
     */
    public boolean canChildScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullLoadEnable && loadMoreListener != null && !isRefreshing()) {
            // Example: down at 800, now at 770, slop 24 gives 30 > 24, so push is true when no
            // child can scroll further down.
            boolean push = downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop() && !canChildScrollDown();
            // Only a change is reported, so the listener gets one call per switch, not one per
            // move event.
            if (push != pushing) {
                pushing = push;
                loadMoreListener.onPushStateChanged(push);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pushing) {
            pushing = false;
            setRefreshing(true);
            loadMoreListener.onLoadMore();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL && pushing) {
            pushing = false;
            loadMoreListener.onPushStateChanged(false);
        }
        // The event always reaches the superclass too, so the child still scrolls and the pull
        // gesture still works.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnPullRefreshListener extends OnRefreshListener {
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushStateChanged(boolean enable);
    }
}
