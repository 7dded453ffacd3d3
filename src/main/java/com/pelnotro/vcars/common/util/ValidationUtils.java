package com.pelnotro.vcars.common.util;

import android.text.TextUtils;

/**
 * Checks of what a user types.
 */
public class ValidationUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneValid(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1\\d{10}");
    }
}
