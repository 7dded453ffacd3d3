package com.pelnotro.vcars.compat.lib.map.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * How the trip screens write driving figures: numbers rounded without trailing zeros, distances in
 * km, durations in minutes or hours, counts of harsh driving, star ratings.
 */
public class DrivingDataUtil {

    /** The value rounded half up to this many decimals, trailing zeros dropped: 2.50 gives "2.5". */
    public static String formatFloat(double value, int digits) {
        return new BigDecimal(String.valueOf(value)).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatFloat(String value, int digits) {
        return formatFloat(parse(value), digits);
    }

    /** Kilometres with one decimal. */
    public static String formatDistance(double km) {
        return formatFloat(km, 1);
    }

    public static String formatDistance(String km) {
        return formatDistance(parse(km));
    }

    /** Kilometres rounded to one decimal, as a number. */
    public static float formatDistances(double km) {
        return Float.parseFloat(formatDistance(km));
    }

    /** A count of harsh events, as a whole number. */
    public static String getSpeed(double times) {
        return String.valueOf(Math.round(times));
    }

    /** Seconds as {value, unit}: whole minutes below an hour, else hours with one decimal. */
    public static String[] getTimeUnit(int seconds) {
        return seconds < 3600 ? new String[]{String.valueOf(seconds / 60), "分钟"}
                : new String[]{formatFloat(seconds / 3600.0, 1), "小时"};
    }

    /** Seconds as {minutes, "分钟"} below an hour, else {hours, "小时", minutes, "分钟"}. */
    public static String[] getTimeUnitNew(int seconds) {
        return seconds < 3600 ? new String[]{String.valueOf(seconds / 60), "分钟"}
                : new String[]{String.valueOf(seconds / 3600), "小时", String.valueOf(seconds % 3600 / 60), "分钟"};
    }

    /** Seconds as hours and minutes, e.g. 5400 gives "1小时30分". */
    public static String formatTime(int seconds) {
        return (seconds >= 3600 ? seconds / 3600 + "小时" : "") + seconds % 3600 / 60 + "分";
    }

    /** A star rating (0 to 5) as text. */
    public static String getStar(int star) {
        return String.valueOf(Math.max(0, Math.min(5, star)));
    }

    public static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
