/*
 * Shows a modal dialog that asks for a password, with an optional title, and reports the result to
 * a PasswordInputListener. The title travels in the fragment's arguments bundle, while the
 * listener is held only in a field set by the two-argument constructor. Confirm checks that the
 * input is not empty, hides the keyboard, dismisses the dialog, then passes on the password.
 * Cancel hides the keyboard, dismisses the dialog, then calls onCancel. A system cancel such as
 * the back key also reaches onCancel through the fragment's cancel callback.
 */
package com.pelnotro.vcars.realtime.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import util.ToastUtils;

import com.pelnotro.vcars.realtime.R;

/**
 * The lint check for fragments with non-default constructors is suppressed because the listener is
 * passed through the constructor.
 */
@SuppressLint("ValidFragment")
public class InputPasswordFragment extends DialogFragment {
    public PasswordInputListener listener;
    public InputPasswordFragment() {
    }

    public InputPasswordFragment(String title,PasswordInputListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        setArguments(bundle);
        this.listener = listener;
    }

    /**
     * Called when the dialog is cancelled, for example with the back key. The buttons call
     * dismiss, not cancel, so this does not also fire after the cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(listener != null)
            listener.onCancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Touches outside the dialog do not close it, so the user has to use a button or the back
        // key.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.fragment_realtime_share_dialog, null, false);
        String title = getArguments().getString("title");
        final TextView titleTextView = (TextView) layout.findViewById(R.id.tv_dialog_title);
        final EditText textView = (EditText) layout.findViewById(R.id.tv_dialog_content);
        if (title != null && title.length() > 0) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        } else {
            //如果标题为空，则默认隐藏
            titleTextView.setVisibility(View.GONE);
        }
        Button confirmBtn = (Button) layout.findViewById(R.id.btn_dialog_confirm);
        Button cancelBtn = (Button) layout.findViewById(R.id.btn_dialog_cancel);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open; the cancel
                // button behaves the same way.
                if(listener != null){
                    try {
                        String password = textView.getText().toString();
                        // An empty entry shows a toast and returns, leaving the dialog open for
                        // another try.
                        if(TextUtils.isEmpty(password)){
                            ToastUtils.show("请输入密码");
                            return;
                        }
                        // The keyboard is hidden through the button's window token before the
                        // dialog is dismissed.
                        InputMethodManager inputManager = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        dialog.dismiss();
                        listener.onConfirm(password);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    try {
                        InputMethodManager inputManager = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        dialog.dismiss();
                        listener.onCancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        dialog.setContentView(layout);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the fragment is already added, showing it again is skipped. An IllegalStateException
        // from showing, such as one raised after the host's state has been saved, is printed
        // rather than thrown.
        if (this.isAdded()) {
            return;
        } else {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public interface PasswordInputListener{
        void onCancel();
        void onConfirm(String password);
    }
}
