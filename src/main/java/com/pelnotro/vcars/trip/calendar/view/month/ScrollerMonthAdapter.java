/*
 * Shows a vertical run of month cards, one for each month of a year range, backed by a
 * RecyclerView adapter. setDateRange builds or updates the CalendarState that fixes the item count
 * and maps positions to a year and month. The per-day maps, the per-month trip totals and the
 * trip-day decorations are stored here and read by every bound MonthView; monthDayData handles the
 * day lookups. Each setter calls notifyDataSetChanged, so the cards rebind with the new data. Taps
 * on days and on the two buttons go through viewClickListener, which is read when each event
 * fires.
 */
package com.pelnotro.vcars.trip.calendar.view.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;
import app.media.helper.NumberFormatUtils;
import com.pelnotro.vcars.trip.calendar.view.DayDecors;
import app.trip.calendar.listener.CalendarCallback;
import app.trip.calendar.listener.CalendarState;

import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.DayFestivalBean;
import com.pelnotro.vcars.trip.calendar.entity.MonthEventBean;
import com.pelnotro.vcars.trip.calendar.entity.TripEventBean;
import com.pelnotro.vcars.trip.calendar.view.CalendarDay;
import com.pelnotro.vcars.trip.calendar.view.CalendarMonth;
import com.pelnotro.vcars.trip.calendar.view.MonthView;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ScrollerMonthAdapter extends RecyclerView.Adapter<ScrollerMonthAdapter.ViewHolder> {

    /**
     * Months cut from the start of the first year and the end of the last one, where -1 turns the
     * trim off; with 0 and 11 nothing is cut, so every year gives 12 items.
     */
    public final Integer startMonth = 0;
    public final Integer endMonth = 11;

    public Context context;

    public CalendarCallback viewClickListener;

    public CalendarState calendarState;

    public Map<CalendarMonth, MonthEventBean> monthEvents;

    public DayDecors decorators;

    public Map<CalendarDay, DayEventBean> dayEvents;

    public Map<CalendarDay, DayFestivalBean> dayFestivals;

    /**
     * The attrs array is neither kept nor read, so the caller may recycle it right after
     * construction. A single DayDecors instance is created here and shared with every ViewHolder.
     */
    public ScrollerMonthAdapter(Context context, TypedArray attrs) {
        this.context = context;
        decorators = new DayDecors();
    }

    /**
     * Lookup that each MonthView uses for per-day data. It returns null when the matching map has
     * not been set yet or has no entry for the day.
     */
    public MonthView.OnGetMonthDayData monthDayData = new MonthView.OnGetMonthDayData() {
        @Override
        public DayFestivalBean getDayFestival(CalendarDay day) {
            if (dayFestivals != null && dayFestivals.containsKey(day)) {
                return dayFestivals.get(day);
            }
            return null;
        }

        @Override
        public DayEventBean getDayEvent(CalendarDay day) {
            if (dayEvents != null && dayEvents.containsKey(day)) {
                return dayEvents.get(day);
            }
            return null;
        }
    };

    @Override
    public int getItemCount() {
        // Until setDateRange has been called there is no state, so the list stays empty.
        if (calendarState == null) {
            return 0;
        }

        // twelve months per year of the range, trimmed by the first and last month shown
        int itemCount = (calendarState.getYear() - calendarState.getMonth() + 1) * 12;

        // With the current constants both subtractions are 0, so a range whose getMonth() is 2020
        // and whose getYear() is 2021 gives (2021 - 2020 + 1) * 12 = 24 items.
        if (startMonth != -1) {
            itemCount -= startMonth;
        }
        if (endMonth != -1) {
            itemCount -= (12 - endMonth - 1);
        }

        return itemCount;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MonthView monthView = holder.monthView;

        // The month is zero-based and the year is offset from the range start, the value stored
        // through setMonth(minYear). For example, with a start of 2020 and startMonth 0, position
        // 13 gives month 13 % 12 = 1 and year 2020 + 13 / 12 + 1 / 12 = 2021, so the card shows
        // February 2021.
        int month = (position % 12 + startMonth) % 12;
        int year = calendarState.getMonth() + position / 12 + (position % 12 + startMonth) / 12;

        // A holder may have shown another month before it was recycled, so its MonthView is reset
        // before the new month is set.
        monthView.reset();
        CalendarDay dateToday = new CalendarDay();
        monthView.setToday(dateToday);

        CalendarMonth currMonth = dateToday.getCalendarMonth();
        // setYearMonth is given a 1-based month, which is why one is added to the zero-based
        // index.
        currMonth.setYearMonth(year, month + 1);
        monthView.setYearAndMonth(currMonth);

        String monthStr = (month + 1) + "月";
        String yearStr = year + "";
        SpannableString monthText = new SpannableString(monthStr + " / " + yearStr);
        // The month part, for example "2月", gets 24dp. The following " / " (3 characters) and the
        // year get 12dp, so the end of the second span is the full text length.
        monthText.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(24.0F)), 0, monthStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthText.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(12.0F)), monthStr.length(), monthStr.length() + 3 + yearStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.titleView.setText(monthText);

        // When the month has no trip data the totals show "0". Otherwise each raw value goes
        // through NumberFormatUtils.divideByTen before it is shown.
        String distance = "0";
        String price = "0";
        String oil = "0";
        if (monthEvents != null && monthEvents.get(currMonth) != null && monthEvents.get(currMonth).tripEventBean != null) {
            TripEventBean tripEventBean = monthEvents.get(currMonth).tripEventBean;
            distance = NumberFormatUtils.divideByTen(tripEventBean.tripDistance);
            price = NumberFormatUtils.divideByTen(tripEventBean.tripOilCost);
            oil = NumberFormatUtils.divideByTen(tripEventBean.tripOilWear);
        }
        holder.distanceView.setText(String.format(context.getString(R.string.calendar_monthyear_distance), distance));
        holder.priceView.setText(String.format(context.getString(R.string.calendar_monthyear_price), price));
        holder.oilView.setText(String.format(context.getString(R.string.calendar_monthyear_oil), oil));
        // Redraws the month grid after its today, year and month have changed.
        monthView.invalidate();
    }

    public CalendarCallback getViewClickListener() {
        return viewClickListener;
    }

    public CalendarState getDateRange() {
        return calendarState;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.calendar_monthview_scroll, null);
        return new ViewHolder(layout);
    }

    /**
     * Decorations are built before the notify, so the rebind already sees them. decorateTripDays
     * iterates this map, so it must not be null here.
     */
    public void setDayEvents(Map<CalendarDay, DayEventBean> dayEvents) {
        this.dayEvents = dayEvents;
        decorateTripDays();
        notifyDataSetChanged();
    }

    public void setDayFestivals(Map<CalendarDay, DayFestivalBean> dayFestivals) {
        this.dayFestivals = dayFestivals;
        notifyDataSetChanged();
    }

    /**
     * The first call creates the state. Later calls update the same object in place and pass
     * monthUpdate to notifyChanged.
     */
    public void setDateRange(int minYear, int maxYear, int monthUpdate) {
        if (calendarState == null) {
            calendarState = new CalendarState(minYear, maxYear, monthUpdate);
        } else {
            calendarState.setMonth(minYear);
            calendarState.setYear(maxYear);
            calendarState.notifyChanged(monthUpdate);
        }
        notifyDataSetChanged();
    }

    public void setViewClickListener(CalendarCallback viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setMonthEvents(Map<CalendarMonth, MonthEventBean> monthEvents) {
        this.monthEvents = monthEvents;
        notifyDataSetChanged();
    }

    /**
     * Every day whose event carries a tripEventBean gets black text. The decorator goes into the
     * shared DayDecors, so all MonthViews given that instance see it. Entries are only added here,
     * never removed.
     */
    public final void decorateTripDays() {
        Set<CalendarDay> keySet = dayEvents.keySet();
        Iterator<CalendarDay> iterator = keySet.iterator();

        while (iterator.hasNext()) {
            CalendarDay day = iterator.next();
            DayEventBean eventBean = dayEvents.get(day);
            if (eventBean != null && eventBean.tripEventBean != null) {
                DayDecors.DayDecor decorator = new DayDecors.DayDecor();
                decorator.setTextColor(context.getResources().getColor(R.color.txt_color_black));
                decorators.put(day, decorator);
            }
        }
    }

    /**
     * The holder is an inner class, so it reads the adapter's decorators and viewClickListener
     * directly. Its listeners check viewClickListener when a tap happens, not when the holder is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public MonthView monthView;

        public Button statisticButton;
        public Button footprintButton;

        public TextView titleView;
        public TextView distanceView;
        public TextView priceView;
        public TextView oilView;


        public ViewHolder(View view) {
            super(view);
            monthView = (MonthView) view.findViewById(R.id.monthview_scroll);
            statisticButton = (Button) view.findViewById(R.id.btn_statistic_month);
            footprintButton = (Button) view.findViewById(R.id.btn_footprint_month);

            titleView = (TextView) view.findViewById(R.id.txt_monthview_title);
            distanceView = (TextView) view.findViewById(R.id.txt_monthview_distance);
            priceView = (TextView) view.findViewById(R.id.txt_monthview_price);
            oilView = (TextView) view.findViewById(R.id.txt_monthview_oil);

            monthView.initView();
            // Always true in practice, since the constructor creates decorators before any holder
            // exists.
            if (decorators != null) {
                monthView.setDecors(decorators);
            }
            monthView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            monthView.setClickable(true);
            monthView.setOnSelectionChangeListener(new MonthView.OnSelectionChangeListener() {
                @Override
                public void onSelectionChanged(com.pelnotro.vcars.trip.calendar.view.MonthView widget, @Nullable CalendarDay day, @Nullable CalendarDay endDay, boolean longClick) {
                    if (null != viewClickListener && day != null) {
                        viewClickListener.onDaySelected(day);
                    }
                }
            });
            monthView.setOnGetMonthDayData(monthDayData);
            statisticButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != viewClickListener) {
                        // Both buttons report the year and monthView.getMonth() + 1 of the card
                        // they sit on.
                        viewClickListener.onRangeChanged(monthView.getYear(), monthView.getMonth() + 1);
                    }
                }
            });
            footprintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != viewClickListener) {
                        viewClickListener.onPageChanged(monthView.getYear(), monthView.getMonth() + 1);
                    }
                }
            });
        }
    }
}
