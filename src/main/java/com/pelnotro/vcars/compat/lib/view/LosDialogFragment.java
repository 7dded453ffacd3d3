/*
 * Confirmation dialog with an optional title, an HTML message and two buttons whose texts and
 * visibility can be set, reporting the choice through ButtonListener. Callers fill Params directly
 * or through Builder, and newInstance copies the values into the fragment arguments, which
 * onCreateDialog reads back to build the view. The listener travels on a field, not in the
 * arguments, and onAttach replaces it with the host activity when that activity implements
 * ButtonListener. show skips a second add and logs a failed commit instead of throwing.
 */
package com.pelnotro.vcars.compat.lib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;

import log.KLog;

import com.pelnotro.vcars.compat.lib.R;

public class LosDialogFragment extends DialogFragment {


    public TextView contentView;
    public Button confirmButton;
    public ButtonListener listener;

    /**
     * Holds one dialog's settings; title and message start empty, so an unset title hides the
     * title view, while null button texts keep the layout's labels.
     */
    public static class Params {
        public String title = "";
        public String message = "";
        public String leftBtnText;
        public String rightBtnText;
        public ButtonListener listener;
        public boolean hideCancelButton;
        public boolean hideConfirmButton;
    }


    /**
     * Builder sets only button texts, message and listener; the title and the hide flags are
     * reached through the public params field.
     */
    public static class Builder {

        public Params params;

        public Builder() {
            params = new Params();
        }

        public Builder setLeftButtonText(String leftBtnTxt) {
            params.leftBtnText = leftBtnTxt;
            return this;
        }

        public Builder setRightButtonText(String rightBtnTxt) {
            params.rightBtnText = rightBtnTxt;
            return this;
        }

        public Builder setMessage(String msg) {
            params.message = msg;
            return this;
        }

        public Builder setListener(ButtonListener listener) {
            params.listener = listener;
            return this;
        }

        public LosDialogFragment build() {
            return createInstance(params);
        }
    }

    public static LosDialogFragment createInstance(Params p) {
        return newInstance(p);
    }

    /**
     * The argument keys written here must match those read in onCreateDialog, including the
     * mixed-case rightBtntxt. The listener is kept only on the field, so a fragment recreated from
     * its arguments has no listener unless onAttach supplies one.
     */
    public static LosDialogFragment newInstance(Params p) {
        if (p == null) {
            return new LosDialogFragment();
        }
        LosDialogFragment frag = new LosDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", p.title);
        args.putString("message", p.message);
        args.putString("leftBtnTxt", p.leftBtnText);
        args.putString("rightBtntxt", p.rightBtnText);
        args.putBoolean("isHideCancelBtn", p.hideCancelButton);
        args.putBoolean("isHideConfirmBtn", p.hideConfirmButton);
        frag.setArguments(args);
        frag.listener = p.listener;
        return frag;
    }

    @Deprecated
    public static LosDialogFragment newMessageInstance(String message) {
        return newInstanceWithTitleAndMessage("", message);
    }

    @Deprecated
    public static LosDialogFragment newInstanceWithTitleAndMessage(String title, String message) {
        LosDialogFragment frag = new LosDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        frag.setArguments(args);
        return frag;
    }

    @Deprecated
    public static LosDialogFragment newInstanceWithOptions(String title, String message, boolean hideCancelButton, String leftBtnTxt, String rightBtntxt) {
        LosDialogFragment frag = new LosDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("isHideCancelBtn", hideCancelButton);
        args.putString("leftBtnTxt", leftBtnTxt != null ? leftBtnTxt.trim() : null);
        args.putString("rightBtntxt", rightBtntxt != null ? rightBtntxt.trim() : null);
        frag.setArguments(args);
        return frag;
    }

    @Deprecated
    public static LosDialogFragment newInstanceWithButtons(String title, String message, String leftBtnTxt, String rightBtntxt) {
        LosDialogFragment frag = new LosDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("leftBtnTxt", leftBtnTxt);
        args.putString("rightBtntxt", rightBtntxt);
        frag.setArguments(args);
        return frag;
    }

    @Deprecated
    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        // Runs after a factory has set the listener, so a host activity that implements
        // ButtonListener takes precedence over a listener from Params or from setListener called
        // before attaching.
        try {
            // 回调接口，默认绑定到新建对话框的activity上
            if (activity instanceof ButtonListener) {
                this.listener = (ButtonListener) activity;
            }

        } catch (ClassCastException ex) {
        }
        super.onAttach(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or an outside touch cancels the dialog; the cancel button calls
        // listener.onCancel itself, so it is not reported twice.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    @SuppressLint({"CutPasteId", "InflateParams"})
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);/* 获取LayoutInflater对象 */
        View customDialogLayoutView = inflater.inflate(R.layout.dialog_layout, null,
                false);/* 根据R.layout.dialog_layout 获得View */

        // Missing booleans read as false, so factories that omit the hide flags show both buttons.
        String title = getArguments().getString("title");
        String message = getArguments().getString("message");
        boolean hideConfirmButton = getArguments().getBoolean("isHideConfirmBtn");
        boolean hideCancelButton = getArguments().getBoolean("isHideCancelBtn");
        String leftBtnTxt = getArguments().getString("leftBtnTxt");
        String rightBtntxt = getArguments().getString("rightBtntxt");
        TextView tv_title = (TextView) customDialogLayoutView.findViewById(R.id.tv_dialog_title);
        if (title != null && title.length() > 0) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        contentView = (TextView) customDialogLayoutView.findViewById(R.id.tv_dialog_content);
        // The message is parsed as HTML, so tags such as <b> render as styling; an empty or null
        // message leaves the layout's text.
        if (message != null && message.length() > 0) {
            contentView.setText(Html.fromHtml(message));
        }
        confirmButton = (Button) customDialogLayoutView.findViewById(R.id.btn_dialog_confirm);
        Button cancelButton = (Button) customDialogLayoutView.findViewById(R.id.btn_dialog_cancel);
        View line = customDialogLayoutView.findViewById(R.id.view_dilever);
        // The divider between the buttons becomes INVISIBLE, not GONE, when either button is
        // hidden, so it still holds its space in the layout.
        if (hideConfirmButton) {
            confirmButton.setVisibility(View.GONE);
            line.setVisibility(View.INVISIBLE);
        }
        if (hideCancelButton) {
            cancelButton.setVisibility(View.GONE);
            line.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(leftBtnTxt)) {
            cancelButton.setText(leftBtnTxt);
        }
        if (!TextUtils.isEmpty(rightBtntxt)) {
            confirmButton.setText(rightBtntxt);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onConfirm runs, and with no listener a tap only
                // closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        dialog.setContentView(customDialogLayoutView);
        return dialog;
    }


    public static interface ButtonListener {
        public void onConfirm();

        public void onCancel();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A fragment that is already added is not shown again, so repeated calls do not stack
        // copies.
        if (this.isAdded()) {
            return;
        }
        // An IllegalStateException from the fragment transaction, such as a commit after the host
        // has saved its state, is logged with its stack trace and the dialog is not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            KLog.error("LosDialogFragment", Arrays.toString(e.getStackTrace()));
        }
    }
}
