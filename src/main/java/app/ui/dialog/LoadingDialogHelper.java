/*
 * Keeps at most one loading dialog in a static field. A request made while one is showing is
 * ignored, including its message. dismiss closes the dialog and clears the reference, so the next
 * request builds a new one.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;

/**
 * 加载进度的dialog帮助类
 */
public class LoadingDialogHelper {

    public static LoadingDialog dialog;

    public static void show(Context context) {
        if (context == null) {
            return;
        }
        showWithMessage(context, null);
    }

    public static void showWithMessage(Context context, String message) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new LoadingDialog(context);
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
