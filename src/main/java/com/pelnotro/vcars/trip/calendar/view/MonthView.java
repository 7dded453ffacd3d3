/*
 * Draws one month's days in a seven-column grid and turns taps into a selected day. The month is
 * kept 0-based here, so every CalendarDay built in this class passes month + 1. Each day sits at
 * cell firstColumn + day - 1: onDraw turns that cell into a position, and dayAt turns a touch
 * point back into a cell. Colours and marks come from the DayDecors map and from the
 * OnGetMonthDayData source; the owner sets both, and either may stay null.
 */
package com.pelnotro.vcars.trip.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.DayFestivalBean;

import java.util.Calendar;

import util.DensityUtil;

/**
 * One month as a grid of weeks, Sunday first: each day's number in its decor's colour, an orange
 * dot on a day with trips or costs, the festival, holiday or solar term under it, a ring on today
 * and a filled circle on the selected day. A tap selects the day tapped.
 */
public class MonthView extends View {

    public interface OnSelectionChangeListener {
        void onSelectionChanged(MonthView view, CalendarDay selection, CalendarDay lastSelection, boolean isFocusCurrentMonth);
    }

    public interface OnGetMonthDayData {
        DayEventBean getDayEvent(CalendarDay day);

        DayFestivalBean getDayFestival(CalendarDay day);
    }

    public static final int EVENT_COLOR = Color.parseColor("#FF8F00");
    public static final int SELECTION_COLOR = Color.parseColor("#1E88E5");

    public int year;
    /** 0 to 11, as Calendar counts months. */
    public int month;
    public CalendarDay today;
    public CalendarDay selection;
    public boolean selectable = true;
    public boolean scrollable = true;
    public DayDecors decors;
    public OnSelectionChangeListener selectionListener;
    public OnGetMonthDayData dayData;
    public Paint textPaint, smallPaint, shapePaint;
    /**
     * Height of one week row in pixels; onDraw also scales the circle radii and the offsets of the
     * dot and label from it.
     */
    public int rowHeight;

    public MonthView(Context context) {
        this(context, null);
    }

    /**
     * today must be set before setYearAndMonth reads its month, so a new view opens on the current
     * month.
     */
    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setToday(new CalendarDay());
        setYearAndMonth(today.getCalendarMonth());
    }

    public void initView() {
        rowHeight = DensityUtil.dp2px(44);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.sp2px(15));
        // The small paint copies anti-aliasing and centre alignment from textPaint, then gets its
        // own size and the orange event colour.
        smallPaint = new Paint(textPaint);
        smallPaint.setTextSize(DensityUtil.sp2px(9));
        smallPaint.setColor(EVENT_COLOR);
        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setYearAndMonth(CalendarMonth calendarMonth) {
        year = calendarMonth.getYear();
        // CalendarMonth counts months 1 to 12 and this view stores 0 to 11, so March (3) becomes
        // 2. requestLayout is needed because another month can need a different number of rows.
        month = calendarMonth.getMonth() - 1;
        requestLayout();
        invalidate();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public void setToday(CalendarDay today) {
        this.today = today;
    }

    /** Forgets the selection, before the view shows another month. */
    public void reset() {
        selection = null;
    }

    public CalendarDay getSelection() {
        return selection;
    }

    /** Selects the day, without telling the listener. */
    public void setSelection(CalendarDay day) {
        selection = day;
        invalidate();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setDecors(DayDecors decors) {
        this.decors = decors;
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.selectionListener = listener;
    }

    public void setOnGetMonthDayData(OnGetMonthDayData dayData) {
        this.dayData = dayData;
    }

    /** Column of the month's first day (0 = Sunday). */
    public int firstColumn() {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting one gives the
        // Sunday-first column.
        Calendar calendar = new CalendarDay(year, month + 1, 1).getDateKey();
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public int daysInMonth() {
        return new CalendarDay(year, month + 1, 1).getDateKey().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int rows() {
        // This rounds leading blanks plus days up to whole weeks. A 31-day month starting in
        // column 5 needs (5 + 31 + 6) / 7 = 6 rows, and a 28-day February starting on Sunday needs
        // 34 / 7 = 4.
        return (firstColumn() + daysInMonth() + 6) / 7;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent wins, as when the pager forces six rows; otherwise the
        // view is as tall as its weeks.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : rows() * rowHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        for (int day = 1; day <= daysInMonth(); day++) {
            // The remainder of the cell by 7 gives the column and the quotient gives the row; x
            // and y are the centre of that cell.
            int cell = firstColumn() + day - 1;
            float x = (cell % 7 + 0.5f) * cellWidth;
            float y = (cell / 7 + 0.5f) * rowHeight;
            CalendarDay calendarDay = new CalendarDay(year, month + 1, day);
            DayDecors.DayDecor decor = decors == null ? null : decors.get(calendarDay);
            int textColor = decor != null && decor.textColor != null ? decor.textColor : Color.GRAY;
            // Selection is checked before today, so a selected today shows the filled circle and
            // no ring.
            if (calendarDay.equals(selection)) {
                shapePaint.setStyle(Paint.Style.FILL);
                shapePaint.setColor(SELECTION_COLOR);
                canvas.drawCircle(x, y, rowHeight * 0.4f, shapePaint);
                textColor = Color.WHITE;
            } else if (calendarDay.equals(today)) {
                shapePaint.setStyle(Paint.Style.STROKE);
                shapePaint.setColor(SELECTION_COLOR);
                canvas.drawCircle(x, y, rowHeight * 0.4f, shapePaint);
            }
            textPaint.setColor(textColor);
            canvas.drawText(String.valueOf(day), x, y, textPaint);
            DayEventBean event = dayData == null ? null : dayData.getDayEvent(calendarDay);
            // The dot shows for a decor with an event or a day event holding a trip. The decor's
            // colour is used when it has an event, otherwise the default orange.
            if ((decor != null && decor.hasEvent) || (event != null && event.tripEventBean != null)) {
                shapePaint.setStyle(Paint.Style.FILL);
                shapePaint.setColor(decor != null && decor.hasEvent ? decor.eventColor : EVENT_COLOR);
                canvas.drawCircle(x, y - rowHeight * 0.3f, DensityUtil.dp2px(2), shapePaint);
            }
            DayFestivalBean festival = dayData == null ? null : dayData.getDayFestival(calendarDay);
            if (festival != null) {
                // The holiday name is used first, then the festival name, then solaritemName; a
                // bean with none of them draws an empty label.
                String name = festival.holidayName != null ? festival.holidayName
                        : festival.festivalName != null ? festival.festivalName : festival.solaritemName;
                canvas.drawText(name == null ? "" : name, x, y + rowHeight * 0.35f, smallPaint);
            }
        }
    }

    /** The day under the point, or null outside the month's days. */
    public CalendarDay dayAt(float x, float y) {
        // Integer row times seven plus column gives the same cell index onDraw uses. With width
        // 700 and rowHeight 88, a tap at (250, 100) gives row 1, column 2 and cell 9; with
        // firstColumn 3 that is day 7.
        int cell = (int) (y / rowHeight) * 7 + (int) (x * 7 / getWidth());
        int day = cell - firstColumn() + 1;
        return day < 1 || day > daysInMonth() ? null : new CalendarDay(year, month + 1, day);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && selectable) {
            CalendarDay day = dayAt(event.getX(), event.getY());
            if (day != null) {
                // The view's own previous selection is passed as last, and the focus flag is
                // always true for a tap.
                CalendarDay last = selection;
                setSelection(day);
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(this, day, last, true);
                }
            }
        }
        // While selectable, returning true also claims ACTION_DOWN, which is what lets the
        // ACTION_UP reach this view; otherwise the default handling decides.
        return selectable || super.onTouchEvent(event);
    }
}
