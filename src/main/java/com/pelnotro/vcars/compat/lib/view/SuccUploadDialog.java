/*
 * Shows a small untitled, non-cancellable dialog with a success message, using the layout's own
 * text unless message holds a non-empty string before the view is created.
 */
package com.pelnotro.vcars.compat.lib.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import util.DensityUtil;

import com.pelnotro.vcars.compat.lib.R;

/**
 * 上传成功的对话框
 */
@SuppressLint("ValidFragment")
public class SuccUploadDialog extends DialogFragment {

    public String message;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.progress_succ_dialog_layout, null, false);
        TextView messageText = (TextView) view.findViewById(R.id.txt_progress_content);
        // A null or empty message keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(message)){
            messageText.setText(message);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Fixes the window to a 100 dp square and blocks closing by back key or outside touch,
            // so the caller has to dismiss it.
            dialog.getWindow().setLayout(DensityUtil.dp2px(100.0F), DensityUtil.dp2px(100.0F));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
