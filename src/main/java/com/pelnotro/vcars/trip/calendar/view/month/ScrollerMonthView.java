/*
 * Wraps ScrollerMonthAdapter in a vertical RecyclerView and forwards the data and date-range
 * setters to it. A scroll listener follows which month card is current, storing its position and
 * year. It tells the adapter's click listener and the registered month-change listeners about that
 * card, and tells the scroll-change listeners whether the list is resting at the top.
 * scrollToMonth turns a year and a 1-based month into an adapter position, jumps there and reports
 * the top state in the same way.
 */
package com.pelnotro.vcars.trip.calendar.view.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import app.trip.calendar.listener.CalendarCallback;

import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.DayFestivalBean;
import com.pelnotro.vcars.trip.calendar.entity.MonthEventBean;
import com.pelnotro.vcars.trip.calendar.view.CalendarDay;
import com.pelnotro.vcars.trip.calendar.view.CalendarMonth;
import com.pelnotro.vcars.trip.calendar.view.MonthView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScrollerMonthView extends RecyclerView {

    public ScrollerMonthAdapter adapter;

    public OnScrollListener scrollListener;

    public List<OnMonthChangeListener> monthChangeListeners;

    public List<OnScrollChangeListener> scrollChangeListeners;

    /**
     * currPosition is changed both by scrolling and by scrollToMonth. year is changed only by
     * scrolling.
     */
    public int currPosition;
    public int year;

    public ScrollerMonthView(Context context) {
        this(context, null);
    }

    public ScrollerMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The adapter is built after initView, which is fine because the scroll listener reads the
     * adapter only when a scroll happens. The TypedArray is recycled at once, since the adapter
     * does not keep it.
     */
    public ScrollerMonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MonthView);
        adapter = new ScrollerMonthAdapter(getContext(), a);
        a.recycle();
        setAdapter(adapter);
    }

    public void initView(Context context) {
        setLayoutParams(new LayoutParams(-1, -1));
        setLayoutManager(new LinearLayoutManager(context));

        scrollListener = new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollChangeListeners != null && scrollChangeListeners.size() > 0) {
                    for (OnScrollChangeListener listener : scrollChangeListeners) {
                        if (listener != null) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE
                                    && !recyclerView.canScrollVertically(-1)) {
                                listener.onReachTop();
                            } else {
                                listener.onLeaveTop();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // the first visible item whose title is on screen becomes the current month
                int s = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                int e = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                // Scans the visible items from the top. An item whose title is fully off screen
                // makes getGlobalVisibleRect return false and is skipped, so a card scrolled past
                // its header does not count as current.
                while (s <= e) {
                    ScrollerMonthAdapter.ViewHolder viewHolder = (ScrollerMonthAdapter.ViewHolder) findViewHolderForLayoutPosition(s);
                    Rect bounds = new Rect();
                    boolean partVisible = viewHolder.titleView.getGlobalVisibleRect(bounds);
                    if (!partVisible) {
                        s++;
                        continue;
                    }
                    MonthView monthView = viewHolder.monthView;
                    currPosition = s;
                    // The click listener hears about the new card even when no month-change
                    // listener is registered.
                    if (adapter.getViewClickListener() != null) {
                        adapter.getViewClickListener().onMonthViewSelected(monthView);
                    }
                    // year is only updated inside this branch, so it stays at its old value until
                    // at least one month-change listener has been added.
                    if (monthView != null && monthChangeListeners != null) {
                        year = monthView.getYear();
                        for (OnMonthChangeListener listener : monthChangeListeners) {
                            if (listener != null) {
                                listener.onMonthChanged(monthView);
                            }
                        }
                    }
                    break;
                }
            }
        };
        setVerticalScrollBarEnabled(false);
        setOnScrollListener(scrollListener);
        setFadingEdgeLength(0);
    }

    @Override
    public ScrollerMonthAdapter getAdapter() {
        return adapter;
    }

    public void setDayEvents(Map<CalendarDay, DayEventBean> dayEvents){
        if (null != adapter){
            adapter.setDayEvents(dayEvents);
        }
    }

    public void addOnMonthChangeListener(OnMonthChangeListener listener) {
        if (monthChangeListeners == null) {
            monthChangeListeners = new ArrayList<>();
        }
        monthChangeListeners.add(listener);
    }

    public void addOnMyScrollChangeListener(OnScrollChangeListener listener) {
        if (scrollChangeListeners == null) {
            scrollChangeListeners = new ArrayList<>();
        }
        scrollChangeListeners.add(listener);
    }

    public void scrollToMonth(int year, int month) {
        if (adapter == null || adapter.getDateRange() == null) {
            return;
        }
        // Uses the same mapping as onBindViewHolder, with startMonth 0 and a 1-based month. For
        // example, with a range start of 2020, scrollToMonth(2021, 3) gives (2021 - 2020) * 12 + 3
        // - 1 = 14, the March 2021 card.
        int position = (year - adapter.getDateRange().getMonth()) * 12 + month - 1;
        // currPosition is stored even when the result is negative. In that case the list does not
        // move and no listener is called.
        currPosition = position;
        if (position >= 0) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
            ((LinearLayoutManager) getLayoutManager()).setStackFromEnd(true);
            if (scrollChangeListeners != null && scrollChangeListeners.size() > 0) {
                for (OnScrollChangeListener listener : scrollChangeListeners) {
                    if (listener != null) {
                        // A jump to position 0 counts as reaching the top, and any other position
                        // counts as leaving it, without waiting for a scroll state change.
                        if (position == 0) {
                            listener.onReachTop();
                        } else {
                            listener.onLeaveTop();
                        }
                    }
                }
            }
        }
    }

    public void setDateRange(int minYear, int maxYear, int monthUpdate) {
        if (adapter != null) {
            adapter.setDateRange(minYear, maxYear, monthUpdate);
        }
    }

    public void setDayFestivals(Map<CalendarDay, DayFestivalBean> dayFestivals){
        if (null != adapter){
            adapter.setDayFestivals(dayFestivals);
        }
    }

    /**
     * Called with the MonthView of the card that became current while scrolling.
     */
    public interface OnMonthChangeListener {
        void onMonthChanged(MonthView monthView);
    }

    /**
     * Called as the list settles at its top or moves away from it, both when scrolling and when
     * scrollToMonth jumps.
     */
    public interface OnScrollChangeListener {

        void onReachTop();

        void onLeaveTop();
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public int getYear() {
        return year;
    }

    public void setViewClickListener(CalendarCallback viewClickListener) {
        if (adapter != null) {
            adapter.setViewClickListener(viewClickListener);
        }
    }

    public void setMonthEvents(Map<CalendarMonth, MonthEventBean> monthEvents) {
        if (adapter != null) {
            adapter.setMonthEvents(monthEvents);
        }
    }
}
