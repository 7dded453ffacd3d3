// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library),
// which no registry serves: it holds the refreshable view; every caller disables pulling, so a
// refresh starts only from code.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED
    }

    public enum Orientation {
        VERTICAL
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private OnRefreshListener<T> onRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getPullToRefreshScrollDirection();

    public abstract boolean isReadyForPullStart();

    public abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    /** Pulling is not drawn by this stand-in. */
    public void setMode(Mode mode) {
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setRefreshing(boolean doScroll) {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /**
     * Empty here because this stub shows no refreshing state, unlike the library, which leaves
     * that state and hides its loading header.
     */
    public void onRefreshComplete() {
    }
}
