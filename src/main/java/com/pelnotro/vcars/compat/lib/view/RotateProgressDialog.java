/*
 * Shows a small modal dialog with a spinning image and a percentage text that callers update
 * through setProgress. The spin starts when the view is created and is cancelled when the view is
 * destroyed. onStart fixes the window to a 100 dp square that the back key and outside touches
 * cannot dismiss.
 */
package com.pelnotro.vcars.compat.lib.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import util.DensityUtil;

import com.pelnotro.vcars.compat.lib.R;

/**
 * 圆圈转动 Dialog
 */

public class RotateProgressDialog extends DialogFragment {

    public ImageView progressImage;
    public TextView progressText;
    private ObjectAnimator animator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested here, before DialogFragment sets this view as the
        // dialog content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.progress_rotate_dialog_layout, null, false);
        progressImage = (ImageView) view.findViewById(R.id.img_progress);
        progressText = (TextView) view.findViewById(R.id.txt_progress);

        animator = ObjectAnimator.ofFloat(progressImage, "rotation", new float[]{0.0F, (float) 359.0});
        // It repeats forever. Each turn takes 2000 ms at constant speed.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2000);
        animator.start();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(DensityUtil.dp2px(100.0F), DensityUtil.dp2px(100.0F));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the endless animation, which would otherwise keep running against the
        // image of a destroyed view.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDestroyView();
    }

    public void setProgress(int progress) {
        // Does nothing before onCreateView has found the text view; a progress of 42 is shown as
        // 42%.
        if(progressText != null){
            progressText.setText(progress + "%");
        }
    }
}
