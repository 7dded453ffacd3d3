package util;

import android.widget.Toast;

import com.pelnotro.vcars.common.BaseApplication;

public class ToastUtils {

    public static void show(CharSequence text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(BaseApplication.getInstance().getString(resId));
    }
}
