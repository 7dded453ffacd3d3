/*
 * Shows a translucent, title-less dialog with save and cancel buttons and reports a save tap to
 * the caller. A caller creates it with newInstance, assigns saveListener and shows it. onCreate
 * sets the style, onCreateDialog adds the window animation, and onCreateView inflates the layout.
 * onViewCreated then wires both buttons to onClick, which tells them apart by view id.
 */
package com.pelnotro.vcars.compat.lib.util.imageselection.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelnotro.vcars.compat.lib.R;

public class PhotoSaveFragment extends DialogFragment implements View.OnClickListener {
    public Button saveButton;
    public Button cancelButton;
    public static PhotoSaveFragment newInstance()
    {
        return new PhotoSaveFragment();
    }

    /**
     * Assigned by the caller before the dialog is used; when it is null, a save tap only closes
     * the dialog.
     */
    public OnSaveListener saveListener;


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Save notifies the listener before dismissing, so the listener runs while the fragment is
        // still shown; cancel only dismisses and reports nothing.
        if(vId == R.id.btn_dps_save_photo){
            if(saveListener != null)
                saveListener.onSaveClick();
            dismiss();
        }else if(vId == R.id.btn_dps_cancel){
            this.dismiss();
        }
    }

    public static interface OnSaveListener
    {
        public void onSaveClick();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run here, before the dialog is built, because DialogFragment ignores a style set
        // after its Dialog exists.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTranslucentNoTitle);
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyAnimation_Window;
        return dialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_photo_save, container , false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cancelButton = (Button) view.findViewById(R.id.btn_dps_cancel);
        saveButton = (Button) view.findViewById(R.id.btn_dps_save_photo);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
}
