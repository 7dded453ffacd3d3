/*
 * Offers two date pickers that share one callback. show opens the platform DatePickerDialog,
 * bounded from 1 January of startYear to 31 December of endYear. showYearMonth puts two
 * NumberPickers in an AlertDialog and reports the first day of the chosen month. Both start from
 * the given date, and every result is built by dateOf at midnight local time.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择: a full date (the platform's date dialog) or a year and month, within the start and
 * end years set.
 */
public class DatePicker {

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }

    /**
     * The bounds are whole years and are read when a dialog is shown, so the setters must run
     * before show or showYearMonth.
     */
    public int startYear = 1970;
    public int endYear = 2100;

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void show(Context context, Date date, final DateSelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        // date must not be null, because setTime reads its time.
        calendar.setTime(date);
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) ->
                listener.onDateSelected(dateOf(year, month, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(dateOf(startYear, 0, 1).getTime());
        dialog.getDatePicker().setMaxDate(dateOf(endYear, 11, 31).getTime());
        dialog.show();
    }

    public void showYearMonth(Context context, Date date, final DateSelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        final NumberPicker yearPicker = picker(context, startYear, endYear, calendar.get(Calendar.YEAR));
        // Calendar months run from 0 to 11, so the picker shows month + 1 and the positive button
        // subtracts 1 again. Picking 3 yields March, which is index 2.
        final NumberPicker monthPicker = picker(context, 1, 12, calendar.get(Calendar.MONTH) + 1);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(yearPicker);
        layout.addView(monthPicker);
        new AlertDialog.Builder(context).setView(layout).setNegativeButton("取消", null)
                .setPositiveButton("确定", (DialogInterface dialog, int which) ->
                        listener.onDateSelected(dateOf(yearPicker.getValue(), monthPicker.getValue() - 1, 1)))
                .show();
    }

    public static NumberPicker picker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamps the start value into range. For example, a 1960 date with startYear 1970 opens at
        // 1970.
        picker.setValue(Math.max(min, Math.min(max, value)));
        return picker;
    }

    public static Date dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields that getInstance filled with the current time, so equal
        // arguments always give equal Dates.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
