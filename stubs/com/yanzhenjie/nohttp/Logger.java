// Stand-in for NoHttp's Logger (com.yanzhenjie.nohttp), which no registry serves.
package com.yanzhenjie.nohttp;

import android.util.Log;

public class Logger {

    private static final String TAG = "NoHttp";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
