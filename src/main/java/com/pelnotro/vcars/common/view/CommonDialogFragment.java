/*
 * Builds a two-button message dialog from the values held in a Builder, either one passed in by
 * Builder.build() or an empty default. onCreateDialog inflates dialog_layout, fills or hides each
 * text through showText, shows the divider only between two visible buttons, and wires each button
 * to dismiss and then call the listener. show() and onDismiss() keep one static flag shared by
 * every instance.
 */
package com.pelnotro.vcars.common.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.common.R;

/**
 * Message dialog with a cancel and a confirm button, made by its Builder. A part left empty (title,
 * message, a button's text) is not shown. A button closes the dialog, then tells the listener.
 */
public class CommonDialogFragment extends DialogFragment {

    /**
     * True from show() until a CommonDialogFragment is dismissed, so callers can avoid stacking
     * dialogs.
     */
    public static boolean showing;

    /**
     * A default exists so a fragment made with new still has values to read; build() replaces it
     * with the caller's builder, kept by reference rather than copied.
     */
    public Builder builder = new Builder();

    public static boolean isDialogShowing() {
        return showing;
    }

    /**
     * Writes into the current builder, which after build() is the caller's own Builder object.
     */
    public void setButtonClickListener(ButtonClickListener listener) {
        builder.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout, null, false);
        showText((TextView) view.findViewById(R.id.tv_dialog_title), builder.title);
        showText((TextView) view.findViewById(R.id.tv_dialog_content), builder.message);
        boolean cancel = showText((TextView) view.findViewById(R.id.btn_dialog_cancel), builder.cancelText);
        boolean confirm = showText((TextView) view.findViewById(R.id.btn_dialog_confirm), builder.confirmText);
        // The divider between the buttons shows only when both have text; a single button is shown
        // without it.
        view.findViewById(R.id.view_dilever).setVisibility(cancel && confirm ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, for both buttons alike.
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onCancelClick(v);
                }
            }
        });
        view.findViewById(R.id.btn_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onConfirmClick(v);
                }
            }
        });
        // 0 means no background was set, which leaves the layout's own confirm background.
        if (builder.btnBackgroundColorId != 0) {
            view.findViewById(R.id.btn_dialog_confirm).setBackgroundResource(builder.btnBackgroundColorId);
        }
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Returns whether the text is non-empty, which is also whether the view is now visible; both
     * null and "" hide it.
     */
    public static boolean showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return !TextUtils.isEmpty(text);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Set before super.show so the flag is already true for a check made right after this
        // call. Being static, it is shared by all instances.
        showing = true;
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared after the base dismiss handling, for any way the dialog closes.
        showing = false;
    }

    public interface ButtonClickListener {
        void onCancelClick(View view);

        void onConfirmClick(View view);
    }

    /**
     * Fluent holder of the dialog's texts, listener and confirm background; each setter returns
     * this for chaining.
     */
    public static class Builder {
        public String title;
        public String message;
        public String cancelText;
        public String confirmText;
        public ButtonClickListener listener;
        public int btnBackgroundColorId;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setButtonClickListener(ButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBtnBackgroundColorId(int colorId) {
            this.btnBackgroundColorId = colorId;
            return this;
        }

        public CommonDialogFragment build() {
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.builder = this;
            return fragment;
        }
    }
}
