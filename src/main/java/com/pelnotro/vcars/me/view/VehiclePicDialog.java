/*
 * Dialog fragment that asks the user to upload vehicle pictures, with a single submit button whose
 * tap goes to one VehiclePicListener. The content view is inflated once and kept in picView, so
 * later onCreateView calls reuse the same view and button. onStart sizes the window to 75% of the
 * screen width.
 */
package com.pelnotro.vcars.me.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.pelnotro.vcars.me.R;

@SuppressLint("ValidFragment")
/**
 * 提醒车辆上传图片的dialog
 */

public class VehiclePicDialog extends DialogFragment {

    public VehiclePicListener listener;
    public View picView;
    public Button submitButton;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar, makes the window background transparent and keeps a tap outside
        // the dialog from closing it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        // Inflation and listener wiring happen only the first time; later calls keep the existing
        // button and its listener.
        if (picView == null) {
            picView = inflater.inflate(R.layout.vehicle_pic_dialog, container);
            submitButton = (Button) picView.findViewById(R.id.btn_vehiclepic_submit);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, as after the system rebuilds the dialog, a tap does nothing.
                    if (listener != null) {
                        listener.onSubmit();
                    }
                }
            });
        }
        // A reused view may still be attached to its previous parent, and a view can have only one
        // parent, so it is detached before being returned.
        if (picView.getParent() instanceof ViewGroup) {
            ((ViewGroup) picView.getParent()).removeView(picView);
        }
        return picView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (null != dialog) {

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // 75% of the screen width in pixels, rounded down by the cast: 1080 px gives 810 px.
            // The height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    public void setListener(VehiclePicListener listener) {
        this.listener = listener;
    }

    public interface VehiclePicListener {
        void onSubmit();
    }
}
