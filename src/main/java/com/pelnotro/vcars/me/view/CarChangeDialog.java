/*
 * Dialog that asks for an SMS verification code for a phone number. It shows the masked number and
 * a message, and reports send-code, confirm and cancel taps to one CarChangeDialogListener. The
 * number and message travel in the fragment arguments, set by newInstance and read back in
 * onCreateDialog. A 60-second PhoneCodeTimer locks the send-code button while it counts down; the
 * dialog never starts it itself, so the caller calls startTimer, and cancelTimer resets the button
 * early. The window is sized to 80% of the screen width each time the fragment starts.
 */
package com.pelnotro.vcars.me.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import util.ToastUtils;

import com.pelnotro.vcars.me.R;

public class CarChangeDialog extends DialogFragment {

    public CarChangeDialogListener listener;
    public TextView phoneText;
    public Button sendCodeButton;
    public Button confirmButton;
    public Button cancelButton;
    public String phoneNumber;
    public TextView contentText;

    /**
     * Counts down 60000 ms in 1000 ms ticks. Its callbacks write to sendCodeButton, which exists
     * only after onCreateDialog, so start the timer only once the dialog is shown.
     */
    public PhoneCodeTimer timer = new PhoneCodeTimer(60000, 1000);

    public CarChangeDialog() {
    }

    /**
     * The values are kept in arguments under "phonenum" and "content" rather than in fields, so
     * they survive the fragment being recreated; onCreateDialog reads the same keys.
     */
    public CarChangeDialog(String phonenumber, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("phonenum", phonenumber);
        setArguments(bundle);

    }

    /**
     * CountDownTimer.cancel does not call onFinish, so onFinish is called here to restore the
     * button text and make it clickable at once.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }

    public void startTimer() {
        if (timer != null) {
            timer.start();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.vehicle_change_dialog, null, false);
        phoneText = (TextView) view.findViewById(R.id.txt_phone);
        contentText = (TextView) view.findViewById(R.id.txt_content);
        // Without a number, the phone text keeps its layout value and phoneNumber stays null, and
        // the listener then receives null.
        if (!TextUtils.isEmpty(getArguments().getString("phonenum"))) {
            phoneNumber = getArguments().getString("phonenum");
            // Needs a number of at least 8 characters, or substring throws. Characters 4 to 7 are
            // masked: "13812345678" becomes "1381****678". Only those four positions are masked.
            phoneText.setText(phoneNumber.substring(0,4) + "****" + phoneNumber.substring(8));

        }
        if (!TextUtils.isEmpty(getArguments().getString("content"))) {
            contentText.setText(getArguments().getString("content"));
        }
        final EditText codeEdit = (EditText) view.findViewById(R.id.txt_phone_code);

        sendCodeButton = (Button) view.findViewById(R.id.btn_send_code);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        // Only reports the tap; the countdown is not started here.
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSendCode(phoneNumber);
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows a toast and stops, so onConfirm only gets non-empty text.
                // The dialog stays open after a confirm; closing it is up to the caller.
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(phoneNumber, codeEdit.getText().toString());
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener is told, so onCancel runs with the dialog already
                // closing.
                CarChangeDialog.this.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (null != getDialog()) {

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // The width is 80% of the screen in pixels, rounded down by the cast: a 1080 px wide
            // screen gives 864 px. The height wraps the content.
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks once the view is gone, so onTick no longer writes to the button. Unlike
        // cancelTimer, this does not reset the button.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    public static CarChangeDialog newInstance(String phonenumber, String content) {
        return new CarChangeDialog(phonenumber, content);
    }

    public void setListener(CarChangeDialogListener listener) {
        this.listener = listener;
    }

    public interface CarChangeDialogListener {
        void onSendCode(String phonenumber);

        void onConfirm(String phonenumber, String code);

        void onCancel();
    }


    public class PhoneCodeTimer extends CountDownTimer {
        public PhoneCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * millisUntilFinished / 1000 is integer division, so 59400 ms remaining shows "获取中 59".
         * The button stays unclickable on every tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setClickable(false);
            sendCodeButton.setText("获取中 " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            sendCodeButton.setText("获取验证码");
            sendCodeButton.setClickable(true);
        }
    }
}
