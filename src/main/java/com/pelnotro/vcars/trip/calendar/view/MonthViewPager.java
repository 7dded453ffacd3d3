/*
 * Pages through a range of months, one MonthView per page, and keeps one selected day for the
 * whole range. page makes each view when it is first needed and caches it in pages by position, so
 * cached views match month(position) only while firstMonth stays put; setMonthRange clears the
 * cache for that reason. A tap, a step and setSelection outside an update all end in select.
 * select pushes the day to every cached page, turns to its month and then tells the selection
 * listener. The event and festival maps reach all pages through dayData and are read at draw time.
 */
package com.pelnotro.vcars.trip.calendar.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.DayFestivalBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The calendar's months one page each, from the first month of its range to the last, with one
 * selected day among them. A tap on a day selects it; scrollToPrevious and scrollToNext move the
 * selection one day, turning the page when the day lies in another month.
 */
public class MonthViewPager extends ViewPager {

    public interface OnMonthChangeListener {
        void onMonthChanged(MonthViewPager viewPager, MonthView beforeView, MonthView currentView, MonthView afterView,
                            CalendarMonth month, CalendarMonth lastMonth);
    }

    public interface OnDragListener {
        void onDrag(MonthView view, int dragStart, int drag);
    }

    public CalendarMonth firstMonth = new CalendarMonth(2010, 1);
    public int monthCount = 1;
    public final SparseArray<MonthView> pages = new SparseArray<>();
    public CalendarDay selection;
    /**
     * This is the selection at beginUpdate, compared in endUpdate to decide whether to notify.
     */
    public CalendarDay selectionBeforeUpdate;
    public boolean updating;
    public Map<CalendarDay, DayEventBean> dayEvents;
    public Map<CalendarDay, DayFestivalBean> dayFestivals;
    public final List<OnMonthChangeListener> monthChangeListeners = new ArrayList<>();
    public MonthView.OnSelectionChangeListener selectionListener;
    public OnDragListener dragListener;
    /**
     * The previous page, kept so onPageSelected can report the month being left.
     */
    public int lastPosition;

    /**
     * One lookup shared by every page. It reads whichever maps are set at draw time, so replacing
     * a map only needs a redraw.
     */
    public final MonthView.OnGetMonthDayData dayData = new MonthView.OnGetMonthDayData() {
        @Override
        public DayEventBean getDayEvent(CalendarDay day) {
            return dayEvents == null ? null : dayEvents.get(day);
        }

        @Override
        public DayFestivalBean getDayFestival(CalendarDay day) {
            return dayFestivals == null ? null : dayFestivals.get(day);
        }
    };

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return monthCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MonthView view = page(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                // Dropping the cache entry means the next page(position) builds a fresh view.
                pages.remove(position);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, which setMonthRange
                // needs after the months shift.
                return POSITION_NONE;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (dragListener != null) {
                    // page(position) may create the view if the pager has not yet instantiated it.
                    dragListener.onDrag(page(position), position, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (OnMonthChangeListener listener : monthChangeListeners) {
                    // Neighbours are null at the first and last page. lastPosition changes only
                    // after the loop, so listeners get the month being left as lastMonth.
                    listener.onMonthChanged(MonthViewPager.this, position > 0 ? page(position - 1) : null, page(position),
                            position + 1 < monthCount ? page(position + 1) : null, month(position), month(lastPosition));
                }
                lastPosition = position;
            }
        });
    }

    public CalendarMonth month(int position) {
        // Counting from the first day of firstMonth lets Calendar carry across years: with
        // firstMonth 2010-01, position 14 gives 2011-03.
        Calendar calendar = new CalendarDay(firstMonth.getYear(), firstMonth.getMonth(), 1).getDateKey();
        calendar.add(Calendar.MONTH, position);
        return new CalendarDay(calendar).getCalendarMonth();
    }

    public int position(CalendarMonth month) {
        // This is the inverse of month: 2011-03 against 2010-01 gives 12 + 3 - 1 = 14. Months
        // before firstMonth give negative positions.
        return (month.getYear() - firstMonth.getYear()) * 12 + month.getMonth() - firstMonth.getMonth();
    }

    /** The view of the month at this position, made when first asked for. */
    public MonthView page(int position) {
        MonthView view = pages.get(position);
        if (view == null) {
            view = new MonthView(getContext());
            view.setYearAndMonth(month(position));
            view.setOnGetMonthDayData(dayData);
            view.setOnSelectionChangeListener(new MonthView.OnSelectionChangeListener() {
                @Override
                public void onSelectionChanged(MonthView view, CalendarDay day, CalendarDay last, boolean focus) {
                    // The pager's selection is passed as last, not the page's, so the listener
                    // sees the previous day across all months.
                    select(day, selection, true);
                }
            });
            // A page made after a selection change still shows the current day.
            view.setSelection(selection);
            pages.put(position, view);
        }
        return view;
    }

    public MonthView getCurrentChild() {
        return page(getCurrentItem());
    }

    public void setMonthRange(CalendarMonth first, CalendarMonth last) {
        // Both are read before firstMonth changes, because month(getCurrentItem()) depends on it.
        CalendarDay shown = selection;
        CalendarMonth current = month(getCurrentItem());
        firstMonth = first;
        // A range from 2020-01 to 2020-12 gives 12 pages; a last month before the first still
        // leaves one page.
        monthCount = Math.max(1, position(last) + 1);
        pages.clear();
        getAdapter().notifyDataSetChanged();
        // The view turns to the selected day's month if there is one, else to the month shown
        // before; setCurrentMonth clamps it into the new range.
        setCurrentMonth(shown != null ? shown.getCalendarMonth() : current);
    }

    public void setCurrentMonth(CalendarMonth month) {
        // Positions outside the range clamp to the first or last page, and the page turn is not
        // animated.
        setCurrentItem(Math.max(0, Math.min(monthCount - 1, position(month))), false);
    }

    /** Changes made between beginUpdate and endUpdate reach the listener once, at the end. */
    public void beginUpdate() {
        updating = true;
        selectionBeforeUpdate = selection;
    }

    public void endUpdate() {
        updating = false;
        // The listener hears once, with the pre-update day as last, and only when a non-null
        // selection differs from it.
        if (selection != null && !selection.equals(selectionBeforeUpdate)) {
            select(selection, selectionBeforeUpdate, true);
        }
    }

    public void setSelection(CalendarDay day) {
        // During an update the day is shown at once, but the listener waits for endUpdate.
        if (updating) {
            selection = day;
            showSelection();
        } else {
            select(day, selection, true);
        }
    }

    public void scrollToPrevious() {
        step(-1);
    }

    public void scrollToNext() {
        step(1);
    }

    public void step(int days) {
        // Without a selection there is no day to step from. getDayAt crosses month ends, so
        // stepping back from the 1st selects the last day of the previous month and select turns
        // the page. It passes false as isFocusCurrentMonth, unlike taps and setSelection.
        if (selection != null) {
            select(CalendarDayUtil.getDayAt(selection, days), selection, false);
        }
    }

    /** Selects the day, shows its month and tells the listener. */
    public void select(CalendarDay day, CalendarDay last, boolean isFocusCurrentMonth) {
        selection = day;
        // The view turns first, so getCurrentChild below is already the page of the new day's
        // month, or the clamped edge page.
        showSelection();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getCurrentChild(), day, last, isFocusCurrentMonth);
        }
    }

    public void showSelection() {
        // Only cached pages are updated here; page() gives the current selection to pages it makes
        // later.
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setSelection(selection);
        }
        if (selection != null) {
            setCurrentMonth(selection.getCalendarMonth());
        }
    }

    public void addOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListeners.add(listener);
    }

    public void setOnSelectionChangeListener(MonthView.OnSelectionChangeListener listener) {
        this.selectionListener = listener;
    }

    public void setOnDragListener(OnDragListener listener) {
        this.dragListener = listener;
    }

    public void setDayEvents(Map<CalendarDay, DayEventBean> dayEvents) {
        this.dayEvents = dayEvents;
        invalidatePages();
    }

    public void setDayFestivals(Map<CalendarDay, DayFestivalBean> dayFestivals) {
        this.dayFestivals = dayFestivals;
        invalidatePages();
    }

    public void invalidatePages() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).invalidate();
        }
    }

    /** How far MonthBehavior may push the pager up: all of the month but one week. */
    public int getMaximumScrollRange() {
        // The current page's height minus one of its rows, never negative.
        return Math.max(0, getHeight() - getCurrentChild().rowHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MonthView current = getCurrentChild();
        // The height is forced to six rows, the most any month needs: a first column of 6 plus 31
        // days gives (6 + 31 + 6) / 7 = 6.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(6 * current.rowHeight, MeasureSpec.EXACTLY));
    }
}
