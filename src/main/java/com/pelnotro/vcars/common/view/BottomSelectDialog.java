/*
 * A bottom sheet that inflates dialog_bottom_select and routes its edit and dissolve buttons to
 * one OptionClickListener. The caller attaches the listener after newInstance(). The first and
 * second buttons then call onFirstItemClick and onSecondItemClick, and the listener has to call
 * dismiss() itself if the sheet should close after either action.
 */
package com.pelnotro.vcars.common.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotro.vcars.common.R;

/**
 * Bottom sheet with the company's two actions (edit, dissolve) and cancel. The listener decides
 * when the sheet closes; cancel closes it.
 */
public class BottomSelectDialog extends BottomSheetDialogFragment {

    /**
     * May stay null, in which case taps on the two action buttons do nothing.
     */
    public OptionClickListener listener;

    /**
     * Plain factory with no arguments; the listener is attached separately through
     * setOptionClickListener.
     */
    public static BottomSelectDialog newInstance() {
        return new BottomSelectDialog();
    }

    public void setOptionClickListener(OptionClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_select, container, false);
        view.findViewById(R.id.btn_common_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after the view was created is still used.
                if (listener != null) {
                    listener.onFirstItemClick();
                }
            }
        });
        view.findViewById(R.id.btn_common_dissolve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSecondItemClick();
                }
            }
        });
        view.findViewById(R.id.btn_common_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is the only button that closes the sheet from here.
                dismiss();
            }
        });
        return view;
    }

    public interface OptionClickListener {
        void onFirstItemClick();

        void onSecondItemClick();
    }
}
