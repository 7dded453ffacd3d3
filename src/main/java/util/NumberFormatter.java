package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatter {

    /**
     * Up to two decimals, without trailing zeros: 1234.0 gives "1234", 12.345 gives "12.35".
     */
    public static String formatNumber(float number) {
        return new BigDecimal(Float.toString(number)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatDecimal(float number, int scale) {
        return new BigDecimal(Float.toString(number)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Drops the trailing zeros of a decimal number at the end of the text: "¥12.50" gives "¥12.5",
     * "¥12.00" gives "¥12".
     */
    public static String formatText(String text) {
        return text.contains(".") ? text.replaceAll("0+$", "").replaceAll("\\.$", "") : text;
    }
}
