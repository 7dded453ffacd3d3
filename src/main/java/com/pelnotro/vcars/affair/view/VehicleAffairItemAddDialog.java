/*
 * Shows a dialog with an optional title, a text field, and confirm and cancel buttons, and reports
 * the result through ItemAddCallback. The title travels in the fragment arguments. The callback is
 * held only in a field set by the two-argument constructor, so after the no-argument constructor
 * it stays null and neither button reacts. show ignores a second call while the fragment is
 * already added.
 */
package com.pelnotro.vcars.affair.view;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.pelnotro.vcars.affair.R;

@SuppressLint("ValidFragment")
public class VehicleAffairItemAddDialog extends DialogFragment {
    public ItemAddCallback callback;

    /**
     * onCancel fires both for the cancel button and for a back-press or outside-touch cancel.
     */
    public interface ItemAddCallback{
        public void onConfirm(String string);

        public void onCancel();
    }

    /**
     * The click listeners read the callback through this at click time, so a callback replaced
     * after onCreateDialog is still the one notified.
     */
    public static ItemAddCallback getCallback(VehicleAffairItemAddDialog vehicleAffairItemAddDialog){
        return vehicleAffairItemAddDialog.callback;
    }

    public VehicleAffairItemAddDialog() {
    }

    public VehicleAffairItemAddDialog(String titleString, ItemAddCallback callback) {
        Bundle arguments = new Bundle();
        arguments.putString("title", titleString);
        setArguments(arguments);
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This path handles back press and outside touch.
        super.onCancel(dialog);
        if(callback!=null){
            callback.onCancel();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        Activity activity = getActivity();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_vehicle_itemadd_dialog, null, false);
        Bundle arguments = getArguments();
        String titleString = arguments.getString("title");
        TextView textTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        final EditText content = (EditText) view.findViewById(R.id.tv_dialog_content);
        // A missing or empty title hides the title view, leaving no blank line.
        if ((titleString != null) && (titleString.length() > 0)) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(titleString);
        } else {
            textTitle.setVisibility(View.GONE);
        }
        Button confirmButton = (Button) view.findViewById(R.id.btn_dialog_confirm);
        Button cancelButton = (Button) view.findViewById(R.id.btn_dialog_cancel);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCallback(VehicleAffairItemAddDialog.this) != null) {
                    try {
                       String contentStr = content.getText().toString();
                       // Empty input only shows a toast and keeps the dialog open. Otherwise the
                       // keyboard is hidden and the dialog dismissed before onConfirm receives the
                       // text.
                       if(TextUtils.isEmpty(contentStr)){
                           ToastUtils.show("请输入项目标题");
                           return;
                       }
                        InputMethodManager imm =(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        dialog.dismiss();
                        getCallback(VehicleAffairItemAddDialog.this).onConfirm(contentStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCallback(VehicleAffairItemAddDialog.this) != null) {
                    try {
                        InputMethodManager imm =(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        dialog.dismiss();
                        // Dismissing the dialog does not go through onCancel above, so this button
                        // notifies the callback once.
                        getCallback(VehicleAffairItemAddDialog.this).onCancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A fragment that is already added returns early rather than being added again. An
        // IllegalStateException, as thrown when state is already saved, is printed instead of
        // propagated.
        if (isAdded()) {
            return;
        }
        try {
            super.show(manager, tag);
        }catch (IllegalStateException ie){
            ie.printStackTrace();
        }
    }
}
