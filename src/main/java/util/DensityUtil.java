/*
 * Converts dp and sp to whole pixels with the system display metrics; adding 0.5 before the int
 * cast rounds to nearest, so 10.5 px gives 11.
 */
package util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
