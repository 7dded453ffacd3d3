/*
 * Draws a whole year as four rows of three small month grids and maps a tap back to the month
 * under it. Each month block is monthHeight tall and a third of the width. Inside it, a cell one
 * eighth of that width places the title, the seven Sunday-first day columns with half a cell of
 * margin, and the week rows. Only the decors' hasEvent and eventColor are read; every other day is
 * gray.
 */
package com.pelnotro.vcars.trip.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import util.DensityUtil;

/**
 * A year's twelve months, three a row, each a small grid of its days; a day that carries an event
 * (its decor) is marked in the event's colour. A tap on a month hands that month to the listener.
 */
public class YearView extends View {

    public interface OnMonthClickListener {
        void onMonthClick(YearView view, CalendarMonth month);
    }

    /**
     * The view shows the current year until setYear is called.
     */
    public int year = Calendar.getInstance().get(Calendar.YEAR);
    public DayDecors decors;
    public OnMonthClickListener monthClickListener;
    public final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int monthHeight = DensityUtil.dp2px(120);

    public YearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titlePaint.setTextSize(DensityUtil.sp2px(14));
        titlePaint.setColor(Color.DKGRAY);
        dayPaint.setTextSize(DensityUtil.sp2px(8));
        dayPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setYear(int year) {
        this.year = year;
        invalidate();
    }

    public int getYear() {
        return year;
    }

    public void setDecors(DayDecors decors) {
        this.decors = decors;
        invalidate();
    }

    public void setOnMonthClickListener(OnMonthClickListener listener) {
        this.monthClickListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always four month blocks, whatever the parent asks.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 4 * monthHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float monthWidth = getWidth() / 3f;
        float cell = monthWidth / 8;
        for (int month = 1; month <= 12; month++) {
            // The column is (month - 1) % 3 and the row is (month - 1) / 3, so May sits in column
            // 1 of row 1.
            float left = (month - 1) % 3 * monthWidth + cell / 2;
            float top = (month - 1) / 3 * monthHeight;
            canvas.drawText(month + "月", left, top + cell * 1.5f, titlePaint);
            Calendar calendar = new CalendarDay(year, month, 1).getDateKey();
            int first = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
                int index = first + day - 1;
                float x = left + (index % 7 + 0.5f) * cell;
                // Week rows start three cells below the block top and are one cell apart.
                float y = top + cell * 3 + index / 7 * cell;
                DayDecors.DayDecor decor = decors == null ? null : decors.get(new CalendarDay(year, month, day));
                dayPaint.setColor(decor != null && decor.hasEvent ? decor.eventColor : Color.GRAY);
                canvas.drawText(String.valueOf(day), x, y, dayPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && monthClickListener != null) {
            // The column and row are clamped so a tap on the right or bottom edge still maps to a
            // month. A tap at half the width and 1.5 monthHeight gives column 1, row 1 and month 1
            // * 3 + 1 + 1 = 5.
            int column = Math.min(2, (int) (event.getX() * 3 / getWidth()));
            int row = Math.min(3, (int) (event.getY() / monthHeight));
            monthClickListener.onMonthClick(this, new CalendarMonth(year, row * 3 + column + 1));
        }
        // Always returning true keeps the gesture here, so the ACTION_UP arrives.
        return true;
    }
}
