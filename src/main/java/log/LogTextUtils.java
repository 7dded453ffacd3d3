/*
 * Text helpers for logging. isBlank is true for null, empty or whitespace-only strings, such as a
 * lone tab.
 */
package log;

import android.text.TextUtils;

public class LogTextUtils {
    public static boolean isBlank(String message) {
        return TextUtils.isEmpty(message)
                || message.equals("\n")
                || message.equals("\t")
                || TextUtils.isEmpty(message.trim());
    }

    public static void setSuppressed(String finalTag, boolean suppressed) {
    }
}
