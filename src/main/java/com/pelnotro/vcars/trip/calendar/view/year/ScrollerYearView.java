/*
 * Shows the year rows from ScrollerYearAdapter in a vertical list and turns scrolling into year
 * events. The setters for date range, events and click callback pass straight through to the
 * adapter. While the list scrolls, the row with the largest visible height is taken as the current
 * year and reported to the callback and to the year change listeners. Scroll state changes and
 * scrollToYear tell ScrollListeners whether the list sits at the top.
 */
package com.pelnotro.vcars.trip.calendar.view.year;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;

import app.trip.calendar.yearlistener.YearCalendarCallback;

import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.YearEventBean;
import com.pelnotro.vcars.trip.calendar.view.CalendarDay;
import com.pelnotro.vcars.trip.calendar.view.YearView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The constructor creates the adapter after initView, so the scroll listener only touches the
 * adapter once scrolling starts.
 */
public class ScrollerYearView extends RecyclerView {

    /**
     * Last year reported as most visible; it is only updated while at least one YearChangeListener
     * has been added.
     */
    public int year;

    public ScrollerYearAdapter adapter;

    /**
     * Both listener lists are created lazily by the add methods; null means none was ever added.
     */
    public List<ScrollListener> scrollListeners;

    public List<YearChangeListener> yearChangeListeners;

    /**
     * Installed by initView through setOnScrollListener, which replaces any earlier listener
     * rather than adding to it.
     */
    public OnScrollListener scrollListener;

    public void addOnMyScrollChangeListener(ScrollListener scrollListener) {
        if (this.scrollListeners == null) {
            this.scrollListeners = new ArrayList<>();
        }

        scrollListeners.add(scrollListener);
    }

    public void addOnYearChangeListener(YearChangeListener scrollListener) {
        if (this.yearChangeListeners == null) {
            this.yearChangeListeners = new ArrayList<>();
        }

        yearChangeListeners.add(scrollListener);
    }

    /**
     * Returns the last bound row's YearView, which is not necessarily the most visible one; null
     * only when there is no adapter.
     */
    public YearView getCurrentChild() {
        if (adapter != null) {
            return adapter.getCurrentYearView();
        }

        return null;
    }


    public int getYear() {
        return year;
    }

    public ScrollerYearView(Context context) {
        this(context, null);
    }

    public ScrollerYearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("Recycle")
    public ScrollerYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YearView);
        adapter = new ScrollerYearAdapter(getContext(), a);
        a.recycle();
        setAdapter(adapter);
    }

    public void initView(Context context) {
        // Fills the parent in both directions; a LinearLayoutManager with default settings lays
        // rows out vertically.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        setLayoutManager(new LinearLayoutManager(context));

        scrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) getLayoutManager());
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();

                // The year whose block takes the most visible height is the current one
                YearView yearView = null;
                int maxHeight = 0;
                for (int i = firstPosition; i <= lastPosition; i++) {
                    ScrollerYearAdapter.ViewHolder holder = (ScrollerYearAdapter.ViewHolder) findViewHolderForLayoutPosition(i);
                    Rect rect = new Rect();
                    // getGlobalVisibleRect returns false when the block is fully clipped, so that
                    // row is skipped.
                    if (holder.layoutYear.getGlobalVisibleRect(rect)) {
                        int height = rect.bottom - rect.top;

                        // With >= the later row wins a tie: if 2019 and 2020 each show 300 px,
                        // 2020 becomes current. Starting from 0 also lets a row with zero visible
                        // height be chosen.
                        if (height >= maxHeight) {
                            maxHeight = height;
                            yearView = holder.yearView;
                        }
                    }
                }


                // onYearSelected runs on every scroll step that finds a row, even when the year
                // has not changed.
                if (yearView != null && adapter.getClickListener() != null) {
                    adapter.getClickListener().onYearSelected(yearView);
                }

                // The year field is set only when change listeners exist, and they are called on
                // every step, not only when the year differs.
                if (yearView != null && yearChangeListeners != null) {
                    year = yearView.getYear();
                    for (YearChangeListener yearChangeListener : yearChangeListeners) {
                        if (yearChangeListener != null) {
                            yearChangeListener.onYearChanged(yearView);
                        }
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListeners != null && scrollListeners.size() > 0) {
                    for (ScrollListener scrollListener : scrollListeners) {
                        if (scrollListener != null) {
                            // Top means the list has come to rest and cannot scroll further up;
                            // every other state change, including coming to rest mid-list, counts
                            // as scrolling.
                            if (newState == SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                                scrollListener.onScrollToTop();
                            } else {
                                scrollListener.onScrolling();
                            }

                        }
                    }
                }
            }
        };

        setVerticalScrollBarEnabled(false);
        setOnScrollListener(scrollListener);
        setFadingEdgeLength(0);
    }

    public void setYearViewClickListener(YearCalendarCallback listener) {
        if (adapter != null) {
            adapter.setClickListener(listener);
        }
    }

    public void setDateRange(int startYear, int endYear, int month) {
        if (adapter != null) {
            adapter.setDateRange(startYear, endYear, month);
        }
    }

    public void setYearEvents(SparseArray<YearEventBean> events) {
        if (adapter != null) {
            adapter.setYearEvents(events);
        }
    }


    public void setDayEvents(Map<CalendarDay, DayEventBean> map) {
        if (adapter != null) {
            adapter.setDayEvents(map);
        }
    }

    public void scrollToYear(int year) {
        if (adapter != null && adapter.getDateRange() != null) {
            // Maps the year to its position as year minus the base year; for example, 2020 with
            // base 2018 gives position 2, and that row is placed at the top edge. Years before the
            // base are ignored.
            int scroll = year - adapter.getDateRange().getMonth();
            if (scroll >= 0) {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(scroll, 0);
                ((LinearLayoutManager) getLayoutManager()).setStackFromEnd(true);

                if (scrollListeners != null && scrollListeners.size() > 0) {
                    for (ScrollListener scrollListener : scrollListeners) {
                        if (scrollListener != null) {
                            // Top or scrolling is decided from the target position rather than
                            // from the later scroll state, so position 0 reports top.
                            if (scroll == 0) {
                                scrollListener.onScrollToTop();
                            } else {
                                scrollListener.onScrolling();
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Each registered listener gets one call on each scroll state change and on each scrollToYear
     * that is not ignored.
     */
    public interface ScrollListener {

        /**
         * Called when the list is not resting at the top.
         */
        void onScrolling();

        /**
         * Called when the list rests at the top.
         */
        void onScrollToTop();
    }

    /**
     * Despite the method comment, onYearChanged is called on every scroll step with the most
     * visible row's YearView, whether or not the year differs from the last call.
     */
    public interface YearChangeListener {

        /**
         * Called when the most visible year changes while scrolling.
         *
         * @param yearView the most visible year view
         */
        void onYearChanged(YearView yearView);
    }
}
