/*
 * A progress dialog with a custom layout whose one text view shows an optional message. The
 * message can be set before or after the view exists, because setMessage and onCreate both apply
 * the stored value.
 */
package app.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.R;

/**
 * 加载进度的dialog
 */
public class LoadingDialog extends ProgressDialog {

    public String message;
    public TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingProgressDialog);
    }

    public void setMessage(String message) {
        this.message = message;
        // Before onCreate the view is null, so the value is only stored. An empty message leaves
        // the current text unchanged.
        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prgressbar_layout);
        messageView = (TextView) findViewById(R.id.txt_message);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        setCanceledOnTouchOutside(false);
    }
}
