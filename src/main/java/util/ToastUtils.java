package util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelnotro.vcars.common.BaseApplication;

public class ToastUtils {

    public static void show(final CharSequence text) {
        // Some callers are on a worker thread (an image loader's listener): the toast goes up on
        // the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(BaseApplication.getInstance().getString(resId));
    }
}
