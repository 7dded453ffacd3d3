/*
 * Builds a one-button dialog from public fields that the caller sets before showing it: an
 * optional title, optional content and a click listener for the button. The fields are read once
 * when the dialog is created, so later changes do not reach a dialog already built.
 */
package com.pelnotro.vcars.compat.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.R;

/**
 * 显示一个按钮
 */

public class SingleDialogFragment extends DialogFragment {

    public String title;
    public String content;
    public View.OnClickListener buttonListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.single_dialog_layout, null, false);
        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tvDialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        // A null or empty title hides the title view instead of showing a blank line; content is
        // handled the same way below.
        if(TextUtils.isEmpty(title)){
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setText(title);
            tvDialogTitle.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(content)){
            tvDialogContent.setVisibility(View.GONE);
        } else {
            tvDialogContent.setText(content);
            tvDialogContent.setVisibility(View.VISIBLE);
        }
        // Without a listener nothing here attaches a click handler to the button, so tapping it
        // does not close the dialog through this code.
        if(buttonListener != null){
            view.findViewById(R.id.btn_i_know).setOnClickListener(buttonListener);
        }
        dialog.setContentView(view);
        return dialog;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSingleButtonListener(View.OnClickListener listener) {
        this.buttonListener = listener;
    }
}
