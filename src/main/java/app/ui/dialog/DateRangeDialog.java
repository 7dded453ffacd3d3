/*
 * A bottom-anchored dialog for choosing a start and end date, both seeded from one day as its
 * 00:00 and 23:59. The constructor builds the window and wires the click handlers. show() first
 * writes the two seed dates into their text views and creates the picker callbacks, which are then
 * kept for later showings. Tapping a date row opens a shared DatePicker whose callback rewrites
 * that row's text. The commit button parses both texts back, checks them with DateUtils and passes
 * the strings to the OnRangeSelectedListener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import app.media.helper.DateUtils;
import util.NetworkUtil;
import util.ToastUtils;

import com.pelnotro.vcars.compat.lib.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateRangeDialog extends Dialog {
    public final Context context;
    public TextView startDateView, endDateView;
    /**
     * Seed values only: picks change the text views, not these fields, and show() writes these
     * back over the texts.
     */
    public Date startDate, endDate;
    public DatePicker.DateSelectListener startListener, endListener;
    public Button commitButton;
    public DatePicker datePicker;
    /**
     * The same pattern both displays the seeds and parses the texts on commit.
     */
    public SimpleDateFormat dateFormat;

    public OnRangeSelectedListener rangeListener;

    public DateRangeDialog(@NonNull Context context, @StyleRes int themeResId, Date date) {
        super(context, themeResId);
        this.context = context;

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        // Only hour and minute are reset, so the given date's seconds and milliseconds carry over.
        // For example, 14:25:37 gives 00:00:37 and 23:59:37, shown as 00:00 and 23:59.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        startDate = calendar.getTime();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        endDate = calendar.getTime();
        // Runs in the constructor so the views exist before show() calls updateViews().
        initViews();
    }

    public void setOnDialogClickListener(OnRangeSelectedListener onRangeSelectedListener) {
        rangeListener = onRangeSelectedListener;
    }

    @Override
    public void show() {
        updateViews();
        super.show();
    }

    public final void initViews() {
        // Window features must be requested before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams wp = window.getAttributes();
        wp.gravity = Gravity.BOTTOM;
        wp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wp);
        window.setWindowAnimations(R.style.downtodown);
        setContentView(R.layout.fragment_bottom_sheet_dialog_layout);

        startDateView = (TextView) findViewById(R.id.txt_trip_start_date);
        endDateView = (TextView) findViewById(R.id.txt_trip_end_date);
        commitButton = (Button) findViewById(R.id.btn_trip_commit);
        findViewById(R.id.layout_trip_start_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                // Opens the picker at the seeded start date, not at the date last chosen.
                selectDate(startDate, startListener);
            }
        });
        findViewById(R.id.layout_trip_end_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                selectDate(endDate, endListener);
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range is read back from the displayed text, so the checks depend on that
                // text parsing with dateFormat.
                String startTime = startDateView.getText().toString();
                String endTime = endDateView.getText().toString();
                try {
                    // 判断时间是否正确
                    if (DateUtils.compareDatesByDay(dateFormat.parse(startTime), dateFormat.parse(endTime)) < 0) {
                        ToastUtils.show("起始时间不能大于结束时间");
                        return;
                    } else if (DateUtils.daysBetween(dateFormat.parse(startTime), dateFormat.parse(endTime)) > 30) {
                        ToastUtils.show("选取的时间范围不能超过一个月");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With no listener, the dialog closes only when NetworkUtil reports a network.
                // Otherwise the listener receives both raw strings before dismissal.
                if (rangeListener == null) {
                    if (NetworkUtil.isNetworkAvailable()) {
                        dismiss();
                    }
                } else {
                    rangeListener.onRangeSelected(startTime, endTime);
                    dismiss();
                }
            }
        });
    }

    public final void hideSoftInput() {
        // Does nothing when no view in the dialog has focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService( Context.INPUT_METHOD_SERVICE );
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public DateRangeDialog updateViews() {
        // Callbacks are created once, on the first show, and every later picker session reuses
        // them.
        if (startListener == null ) {
            startListener = new DatePicker.DateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    // Dates later than the current time are refused with a toast, and the text
                    // stays unchanged.
                    if (date.getTime() > new Date().getTime()) {
                        ToastUtils.show("所选日期已超过当前日期");
                        return;
                    }
                    startDateView.setText(DateUtils.formatDate(date, 3));
                    // The button switches to the unset background only if the new text is the
                    // placeholder or empty.
                    commitButton.setBackgroundResource("未设置".equals(startDateView.getText().toString()) || startDateView.getText().toString().isEmpty() ? R.drawable.trip_select_shape_n : R.drawable.trip_select_shape_p);
                }
            };
        }
        if (endListener == null) {
            endListener = new DatePicker.DateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    if (date.getTime() > new Date().getTime()) {
                        ToastUtils.show("所选日期已超过当前日期");
                        return;
                    }
                    endDateView.setText(DateUtils.formatDate(date, 3));
                    commitButton.setBackgroundResource("未设置".equals(endDateView.getText().toString()) || endDateView.getText().toString().isEmpty() ? R.drawable.trip_select_shape_n : R.drawable.trip_select_shape_p);
                }
            };
        }
        // Resets both texts to the seeds on every show, discarding picks from an earlier showing.
        startDateView.setText(dateFormat.format(startDate));
        endDateView.setText(dateFormat.format(endDate));
        // The context must be an Activity, or this cast throws. The full display width is
        // reapplied on every show.
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        return this;
    }

    public final void selectDate(Date date, DatePicker.DateSelectListener dateSelectListener) {
        // A single picker is created lazily and shared by both rows; its start year is set again
        // before each show.
        if (datePicker == null) {
            datePicker = new DatePicker();
        }
        datePicker.setStartYear(1970);
        datePicker.show(context, date, dateSelectListener);
    }

    /**
     * Changes only the seeds, using the constructor's 00:00 and 23:59 rule; the texts update on
     * the next show().
     */
    public void setDate(Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        startDate = calendar.getTime();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        endDate = calendar.getTime();
    }

    public interface OnRangeSelectedListener {
        void onRangeSelected(String start, String end);
    }
}
