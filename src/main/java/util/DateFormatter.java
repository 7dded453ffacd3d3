package util;

import android.annotation.SuppressLint;

import app.media.helper.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates to and from the texts of the screens and requests, in the patterns of DateFormat.
 */
@SuppressLint("SimpleDateFormat")
public class DateFormatter {

    public enum DateFormat {
        yyyy("yyyy"), MM("MM"), dd("dd"), MMdd("MM月dd日"), HHmm("HH:mm"),
        yyyyMMdd("yyyy-MM-dd"), yyyyMMddHHmm("yyyy-MM-dd HH:mm");

        public final String pattern;

        DateFormat(String pattern) {
            this.pattern = pattern;
        }
    }

    public static String format(Date date, DateFormat format) {
        return new SimpleDateFormat(format.pattern).format(date);
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss") in the given pattern; text that is no such time comes
     * back unchanged.
     */
    public static String format(String dateTime, DateFormat format) {
        Date date = DateUtils.parseDateTime(dateTime);
        return date == null ? dateTime : format(date, format);
    }

    /**
     * Null when the text does not start with the pattern.
     */
    public static Date parse(String text, DateFormat format) {
        try {
            return new SimpleDateFormat(format.pattern).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String convert(String text, DateFormat from, DateFormat to) {
        Date date = parse(text, from);
        return date == null ? text : format(date, to);
    }

    public static int daysBetween(Date start, Date end) throws ParseException {
        return DateUtils.daysBetween(start, end);
    }

    /**
     * The yyyyMMdd date the given number of days later (earlier when negative).
     */
    public static String addDays(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date, DateFormat.yyyyMMdd));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), DateFormat.yyyyMMdd);
    }

    /**
     * The index of the half-hour slot (0 to 47) that the present time falls in on the given
     * yyyyMMdd day: 0 for a later day, 48 for an earlier one, so every slot before it has passed.
     */
    public static int getCurrentSlotIndex(String date) {
        String today = format(new Date(), DateFormat.yyyyMMdd);
        int order = date == null ? 0 : date.substring(0, Math.min(10, date.length())).compareTo(today);
        if (order != 0) {
            return order > 0 ? 0 : 48;
        }
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 2 + now.get(Calendar.MINUTE) / 30;
    }
}
