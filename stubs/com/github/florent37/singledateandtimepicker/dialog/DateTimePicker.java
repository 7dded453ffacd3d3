// Stand-in for florent37's date-and-time picker dialog (package c.d.b.a.b and the DateTimePicker
// names of the callers), which no registry serves: a dialog, or a bottom sheet, around a
// SingleDateAndTimePicker with a cancel button, a title and an OK button.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

public class DateTimePicker {

    public interface PickerShowListener {
        void onDisplayed(SingleDateAndTimePicker picker);

        void onDismiss();
    }

    public interface PickerResultListener {
        /** The OK button was pressed on date. */
        void onDateSelected(Date date);

        /** Asks the caller to close the picker after a selection. */
        void dismiss();
    }

    public static class PickerBuilder {

        private final Context context;
        private boolean bottomSheet;
        private Date defaultDate = new Date();
        private boolean displayDays = true;
        private boolean displayHours = true;
        private boolean displayMinutes = true;
        private int minutesStep = 5;
        private Integer titleTextColor;
        private Integer mainColor;
        private String title;
        private String cancelText;
        private PickerShowListener displayListener;
        private PickerResultListener listener;
        private Dialog dialog;
        private TextView titleView;

        public PickerBuilder(Context context) {
            this.context = context;
        }

        public void bottomSheet() {
            bottomSheet = true;
        }

        /** The wheels are drawn flat. */
        public void curved() {
        }

        public void defaultDate(Date date) {
            defaultDate = date;
        }

        public void displayDays(boolean display) {
            displayDays = display;
        }

        public void displayHours(boolean display) {
            displayHours = display;
        }

        public void displayMinutes(boolean display) {
            displayMinutes = display;
        }

        public void minutesStep(int step) {
            minutesStep = step;
        }

        public void titleTextColor(int color) {
            titleTextColor = color;
        }

        public void mainColor(int color) {
            mainColor = color;
        }

        public void title(String text) {
            title = text;
            if (titleView != null) {
                titleView.setText(text);
            }
        }

        public void cancelText(String text) {
            cancelText = text;
        }

        public void displayListener(PickerShowListener displayListener) {
            this.displayListener = displayListener;
        }

        public void listener(PickerResultListener listener) {
            this.listener = listener;
        }

        public void display() {
            final SingleDateAndTimePicker picker = new SingleDateAndTimePicker(context);
            picker.setUp(defaultDate, displayDays, displayHours, displayMinutes, minutesStep);

            TextView cancel = button(cancelText != null ? cancelText : context.getString(android.R.string.cancel));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            titleView = button(title);
            titleView.setClickable(false);
            if (titleTextColor != null) {
                titleView.setTextColor(titleTextColor);
            }
            TextView ok = button(context.getString(android.R.string.ok));
            if (mainColor != null) {
                ok.setTextColor(mainColor);
            }
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDateSelected(picker.getDate());
                        listener.dismiss();
                    }
                }
            });

            LinearLayout bar = new LinearLayout(context);
            bar.addView(cancel);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(ok);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(bar);
            root.addView(picker);

            dialog = bottomSheet ? new BottomSheetDialog(context) : new Dialog(context);
            dialog.setContentView(root);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (displayListener != null) {
                        displayListener.onDismiss();
                    }
                }
            });
            dialog.show();
            if (displayListener != null) {
                displayListener.onDisplayed(picker);
            }
        }

        public void close() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        private TextView button(String text) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            return view;
        }
    }
}
