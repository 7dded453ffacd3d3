// Stand-in for the string helper inside Alibaba Cloud Push's SDK (README, "Stand-ins").
package com.alibaba.sdk.android.ams.common.util;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
