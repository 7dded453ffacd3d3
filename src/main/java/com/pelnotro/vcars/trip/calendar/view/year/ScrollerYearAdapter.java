/*
 * Binds one row per calendar year to a RecyclerView; each row holds a YearView for that year, a
 * title and three yearly trip totals read from a SparseArray keyed by year. The base year comes
 * from the CalendarState in dateRange. Item counting and binding both read it, so setDateRange
 * must run before setYearEvents supplies a non-empty array. setDayEvents turns per-day event beans
 * into one shared DayDecors that each bound YearView is given. Each row's buttons and month clicks
 * are forwarded to the YearCalendarCallback.
 */
package com.pelnotro.vcars.trip.calendar.view.year;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.helper.NumberFormatUtils;
import com.pelnotro.vcars.trip.calendar.view.DayDecors;
import app.trip.calendar.yearlistener.YearCalendarCallback;
import app.trip.calendar.listener.CalendarState;

import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.TripEventBean;
import com.pelnotro.vcars.trip.calendar.entity.YearEventBean;
import com.pelnotro.vcars.trip.calendar.view.CalendarDay;
import com.pelnotro.vcars.trip.calendar.view.CalendarMonth;
import com.pelnotro.vcars.trip.calendar.view.YearView;

import java.util.Locale;
import java.util.Map;

/**
 * Lists one year block per year from the base year to the last year in yearEvents; each block shows a YearView, a title and that
 * year's trip totals.
 */
public class ScrollerYearAdapter extends RecyclerView.Adapter<ScrollerYearAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to load the string and color resources used in binding.
     */
    public final Context context;

    /**
     * Its getMonth value is read as the base year that position 0 stands for; setDateRange stores
     * its startYear there through setMonth when the state already exists.
     */
    public CalendarState dateRange;
    /**
     * Keyed by year; SparseArray keeps its keys in ascending order, which getItemCount relies on
     * to take the last key as the final year.
     */
    public SparseArray<YearEventBean> yearEvents;
    /**
     * A single instance is shared by every row and only grows: setDayEvents adds or replaces
     * entries but never clears it.
     */
    public DayDecors dayDecors;
    public YearCalendarCallback listener;

    /**
     * Overwritten on every bind, so it holds the view of the most recently bound row, whichever
     * position that was.
     */
    public YearView currentYearView;
    /**
     * Last month picked in any row's YearView, recorded before the callback runs.
     */
    public CalendarMonth selectedMonth;

    public YearCalendarCallback getClickListener() {
        return listener;
    }

    public YearView getCurrentYearView() {
        return currentYearView;
    }

    /**
     * Starts with an empty DayDecors and no date range, listener or events, so the list stays
     * empty until setYearEvents supplies data.
     */
    public ScrollerYearAdapter(Context context, TypedArray att) {
        this.context = context;
        new CalendarMonth();
        dayDecors = new DayDecors();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_yearview_title, null);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, and each position stands for base year plus offset, so an id
        // stays tied to one year while the base is unchanged.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count runs from the dateRange base year to the last year in yearEvents, so years in
        // between without an entry are listed with zeros. A null or empty array gives an empty list.
        if (yearEvents == null || yearEvents.size() == 0) {
            return 0;
        }
        // Example: base 2018 and last key 2021 give 2021 - 2018 + 1 = 4 rows; a last key below the
        // base would give a negative count, which is clamped to 0.
        return Math.max(0, yearEvents.keyAt(yearEvents.size() - 1) - dateRange.getMonth() + 1);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final YearView yearView = holder.yearView;
        // This inverts the count above: position 2 with base 2018 binds the year 2020.
        final int year = position + dateRange.getMonth();
        yearView.setYear(year);
        yearView.setDecors(dayDecors);
        // The title is the year number followed by a fixed suffix character, formatted with the
        // device's default locale.
        holder.titleView.setText(String.format(Locale.getDefault(), "%d\u5e74", year));

        // Years with no entry, or with an entry that has no trip bean, show 0 for all three
        // totals.
        String distanceThisYear = "0";
        String priceThisYear = "0";
        String oilThisYear = "0";
        if (yearEvents != null && yearEvents.get(year) != null && yearEvents.get(year).tripEventBean != null) {
            TripEventBean eventBean = yearEvents.get(year).tripEventBean;
            // Each raw total is turned into display text by NumberFormatUtils.divideByTen before
            // it is inserted.
            distanceThisYear = NumberFormatUtils.divideByTen(eventBean.tripDistance);
            priceThisYear = NumberFormatUtils.divideByTen(eventBean.tripOilCost);
            oilThisYear = NumberFormatUtils.divideByTen(eventBean.tripOilWear);
        }

        // Each string resource serves as a format pattern whose single argument is the total text.
        holder.distanceView.setText(String.format(context.getString(R.string.calendar_monthyear_distance), distanceThisYear));
        holder.priceView.setText(String.format(context.getString(R.string.calendar_monthyear_price), priceThisYear));
        holder.oilView.setText(String.format(context.getString(R.string.calendar_monthyear_oil), oilThisYear));


        // ScrollerYearView reads this back through getCurrentYearView.
        this.currentYearView = yearView;
    }

    /**
     * Creates the state on the first call; later calls reuse the same object, storing startYear
     * through setMonth, endYear through setYear and passing month to notifyChanged. No
     * notifyDataSetChanged follows, so rows already bound keep their years until they are next
     * rebound.
     */
    public void setDateRange(int startYear, int endYear, int month) {
        if (dateRange == null) {
            dateRange = new CalendarState(startYear, endYear, month);
        } else {
            dateRange.setMonth(startYear);
            dateRange.setYear(endYear);
            dateRange.notifyChanged(month);
        }
    }

    public void setClickListener(YearCalendarCallback clickListener) {
        this.listener = clickListener;
    }

    public CalendarState getDateRange() {
        return dateRange;
    }

    /**
     * Replaces the whole array and rebinds all rows, which also recomputes the item count.
     */
    public void setYearEvents(SparseArray<YearEventBean> events) {
        this.yearEvents = events;
        notifyDataSetChanged();
    }

    /**
     * Builds one decor per non-null bean. A trip bean sets black text, an event mark and orange;
     * any non-empty affair cost string also sets the mark and orange. A bean with neither still
     * stores a default decor, replacing any earlier one for that day. Null beans are skipped and
     * leave earlier decors untouched.
     */
    public void setDayEvents(Map<CalendarDay, DayEventBean> map) {
        for (Map.Entry<CalendarDay, DayEventBean> dayEventBeanEntry : map.entrySet()) {
            DayEventBean bean = dayEventBeanEntry.getValue();
            if (bean != null){
                DayDecors.DayDecor decor = new DayDecors.DayDecor();
                if (bean.tripEventBean != null) {
                    decor.setTextColor(context.getResources().getColor(R.color.txt_color_black));
                    decor.setHasEvent(true);
                    decor.setEventColor(context.getResources().getColor(R.color.base_orange));
                }

                if (!TextUtils.isEmpty(bean.affairOilCost) || !TextUtils.isEmpty(bean.affairMaintainCost) || !TextUtils.isEmpty(bean.affairInsuranceCost)
                        || !TextUtils.isEmpty(bean.affairAnnualInspectionCost) || !TextUtils.isEmpty(bean.affairRepairCost) || !TextUtils.isEmpty(bean.affairOtherCost)){
                    decor.setHasEvent(true);
                    decor.setEventColor(context.getResources().getColor(R.color.base_orange));
                }
                dayDecors.put(dayEventBeanEntry.getKey(), decor);
            }
        }

        // Rebinds all rows so that each YearView is handed the updated shared decors.
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so its handlers read the adapter's listener and write
     * selectedMonth at click time; a listener set after binding still receives clicks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layoutYear;
        public TextView titleView;
        public TextView distanceView;
        public TextView priceView;
        public TextView oilView;
        public Button statisticButton;
        public Button footprintButton;
        public YearView yearView;


        public ViewHolder(View view) {
            super(view);
            layoutYear = view.findViewById(R.id.layout_calendar_year);
            titleView = view.findViewById(R.id.txt_yearview_title);
            statisticButton = view.findViewById(R.id.btn_statistic_year);
            footprintButton = view.findViewById(R.id.btn_footprint_year);
            distanceView = view.findViewById(R.id.txt_yearview_distance);
            priceView = view.findViewById(R.id.txt_yearview_price);
            oilView = view.findViewById(R.id.txt_yearview_oil);
            yearView = view.findViewById(R.id.yearview_item);
            yearView.setClickable(true);
            yearView.setOnMonthClickListener(new YearView.OnMonthClickListener() {
                @Override
                public void onMonthClick(YearView view, CalendarMonth month) {
                    // Stored before the null check, so the pick is kept even when no listener is
                    // set.
                    selectedMonth = month;
                    if (listener != null) {
                        listener.onMonthSelected(view, month);
                    }
                }
            });
            statisticButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The year is read from the YearView at click time, so after a rebind the
                        // button reports the row's current year. This button triggers
                        // onMonthClicked, while the footprint button below triggers onYearClicked.
                        listener.onMonthClicked(yearView.getYear());
                    }
                }
            });
            footprintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onYearClicked(yearView.getYear());
                    }
                }
            });
        }
    }

}
