// Stand-in for florent37's SingleDateAndTimePicker, which no registry serves: day, hour and minute
// wheels (platform NumberPickers) around a default date.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    /** Days the day wheel offers on each side of the default date. */
    private static final int DAYS = 365;

    private final NumberPicker days;
    private final NumberPicker hours;
    private final NumberPicker minutes;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final Calendar firstDay = Calendar.getInstance();
    private int minutesStep = 1;

    public SingleDateAndTimePicker(Context context) {
        super(context);
        days = addWheel();
        hours = addWheel();
        minutes = addWheel();
    }

    private NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Date date = getDate();
                String displayed = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
                for (OnDateChangedListener listener : listeners) {
                    listener.onDateChanged(displayed, date);
                }
            }
        });
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Sets the wheels to defaultDate; a hidden wheel keeps its value. */
    public void setUp(Date defaultDate, boolean displayDays, boolean displayHours, boolean displayMinutes, int step) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(defaultDate);
        firstDay.setTime(defaultDate);
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        firstDay.set(Calendar.MILLISECOND, 0);
        firstDay.add(Calendar.DAY_OF_MONTH, -DAYS);

        String[] dayNames = new String[2 * DAYS + 1];
        Calendar day = (Calendar) firstDay.clone();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd EEE", Locale.getDefault());
        for (int i = 0; i < dayNames.length; i++) {
            dayNames[i] = format.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        setValues(days, dayNames);
        days.setValue(DAYS);

        String[] hourNames = new String[24];
        for (int i = 0; i < hourNames.length; i++) {
            hourNames[i] = String.format(Locale.ROOT, "%02d", i);
        }
        setValues(hours, hourNames);
        hours.setValue(calendar.get(Calendar.HOUR_OF_DAY));

        minutesStep = Math.max(1, step);
        String[] minuteNames = new String[(59 / minutesStep) + 1];
        for (int i = 0; i < minuteNames.length; i++) {
            minuteNames[i] = String.format(Locale.ROOT, "%02d", i * minutesStep);
        }
        setValues(minutes, minuteNames);
        minutes.setValue(calendar.get(Calendar.MINUTE) / minutesStep);

        days.setVisibility(displayDays ? VISIBLE : GONE);
        hours.setVisibility(displayHours ? VISIBLE : GONE);
        minutes.setVisibility(displayMinutes ? VISIBLE : GONE);
    }

    private static void setValues(NumberPicker wheel, String[] names) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
    }

    /** Turns the hour wheel to hour (0-23, as text). */
    public void setDefaultHours(String hour) {
        hours.setValue(Integer.parseInt(hour));
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public Date getDate() {
        Calendar calendar = (Calendar) firstDay.clone();
        calendar.add(Calendar.DAY_OF_MONTH, days.getValue());
        calendar.set(Calendar.HOUR_OF_DAY, hours.getValue());
        calendar.set(Calendar.MINUTE, minutes.getValue() * minutesStep);
        return calendar.getTime();
    }
}
