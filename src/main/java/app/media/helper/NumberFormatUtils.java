/*
 * Formats and rounds numbers for display, mostly returning strings with trailing zeros removed.
 * formatFixed builds a DecimalFormat pattern for the requested number of decimals, rounds half up,
 * and hands the text to trimTrailingZeros. toTrimmedString and formatWithoutDecimals reach that
 * same trimming. toPercentages turns values into whole-percent shares, then adjusts one entry so
 * the shares add up to one.
 */
package app.media.helper;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * 数值格式帮助类
 */

public class NumberFormatUtils {

    /**
     * @param param 输入参数
     * @param digit 保留小数位数
     * @return 四舍五入，保留digit位小数
     */

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String formatFixed(double param, int digit) {
        StringBuffer eFormatBuffer = new StringBuffer();
        eFormatBuffer.append("##0");

        if (digit > 0) {
            eFormatBuffer.append(".");
            for (int i = 0; i < digit; i ++) {
                eFormatBuffer.append("0");
            }
        }

        // With digit = 2 the pattern is "##0.00", so 2.5 formats as "2.50" and is trimmed to
        // "2.5". A digit of 0 or less gives whole numbers with no grouping separator.
        DecimalFormat eDf = new DecimalFormat(eFormatBuffer.toString());
        eDf.setRoundingMode(RoundingMode.HALF_UP);

        return trimTrailingZeros(eDf.format(param));
    }

    public static String toTrimmedString(float f) {
        return trimTrailingZeros(String.valueOf(f));
    }

    /**
     * 清理小数末尾的0
     */
    public static String trimTrailingZeros(String numberString){
        // The dot must come after the first character, and exponent forms such as "1.0E10" are
        // skipped, so integers like "100" are never stripped. Text using a comma as the decimal
        // separator passes through unchanged.
        if(!TextUtils.isEmpty(numberString) && numberString.indexOf(".") > 0 && numberString.indexOf("E") < 0){
            // Anchored at the end, this removes the whole trailing run of zeros ("3.500" becomes
            // "3.5"), and the next line drops a dot left bare ("3." becomes "3").
            numberString = numberString.replaceAll("0+?$", "");
            numberString = numberString.replaceAll("[.]$", "");
        }
        return numberString;
    }

    public static String divideByTen(String number) {
        if (!TextUtils.isEmpty(number) && !"0".equals(number)) {
            try {
                double num = Double.valueOf(number) / 10;
                // Building the BigDecimal from the double's text avoids its binary expansion. For
                // example, "20" gives 2.0, which prints as "2", and "25" gives "2.5". Empty, "0"
                // and non-numeric input all give "0".
                return new BigDecimal(num + "").stripTrailingZeros().toPlainString();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "0";
            }
        }
        return "0";
    }

    public static String formatWithoutDecimals(float param) {
        return formatFixed(param, 0);
    }

    public static double[] toPercentages(double[] doubles){
        double[] percentages = null;
        if(doubles != null && doubles.length > 0) {
            double total = 0.0;
            for (double d : doubles) {
                total += d;
            }
            // Null, empty or zero-total input returns null.
            if(total == 0.0){
                return percentages;
            }
            percentages = new double[doubles.length];
            double max = percentages[0], min = 0.0, sum = 0.0;
            int maxIndex = 0, minIndex = 0;
            NumberFormat percentageFormat = NumberFormat.getPercentInstance();
            for(int i = 0; i < doubles.length; i ++){
                try {
                    // The default percent format keeps whole percents, so 1/3 becomes "33%" and
                    // parses back as 0.33.
                    percentages[i] = percentageFormat.parse(percentageFormat.format(doubles[i] / total)).doubleValue();
                } catch (ParseException e) {
                    e.printStackTrace();
                    percentages[i] = 0.0;
                }
                sum += percentages[i];
                if(max == 0.0 || max < percentages[i]) {
                    max = percentages[i];
                    maxIndex = i;
                }
                // min stays 0.0 until a positive share is seen, so the first non-zero entry
                // becomes the starting minimum.
                if(min == 0.0 || (min > percentages[i] && percentages[i] > 0)) {
                    min = percentages[i];
                    minIndex = i;
                }

            }
            if(sum == 1){
                return percentages;
            }
            if(sum > 1){
                percentages[maxIndex] -= sum - 1;
            }else{
                // For {1, 1, 1} each share is 0.33 and the sum is 0.99, so the smallest share, at
                // index 0, gets the missing 0.01. An excess is instead taken off the largest
                // share.
                percentages[minIndex] += 1 - sum;
            }
        }

        return percentages;
    }

    public static String formatUpToTwoDecimals(String str) {
        try {
            DecimalFormat df=new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.HALF_UP);
            // "#.##" drops zeros that are not needed, so "3.10" gives "3.1" and "2" gives "2". A
            // non-numeric string gives "".
            return df.format(Double.valueOf(str));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatTwoDecimals(double str) {
        try {
            DecimalFormat df=new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            // Always two decimals, so 2 gives "2.00".
            return df.format(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }
}
