/*
 * Converts between date strings and Date objects using SimpleDateFormat, with a new formatter
 * built on every call. Several methods go through parseDateTime, which accepts only the
 * "yyyy-MM-dd HH:mm:ss" form and returns null instead of throwing. Their callers turn that null
 * into an empty string. An integer style code chooses the pattern in each formatter, and the same
 * code maps to different patterns in different methods. Unknown codes fall back to "yyyy-MM-dd",
 * except in parseDate, which falls back to "MM-dd". Day-level comparisons first drop the time of
 * day by formatting each date as "yyyy-MM-dd" and parsing it back.
 */
package app.media.helper;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期帮助类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {
    /**
     * 日期转换
     */
    public static String reformatDateString(String passedTime, String formatStyle){
        // Input must match "yyyy-MM-dd HH:mm:ss". On a parse failure "" is returned.
        Date date = parseDateTime(passedTime);
        if (date == null) {
            return "";
        }
        // formatStyle is used directly as a SimpleDateFormat pattern, so an invalid pattern throws
        // IllegalArgumentException here; nothing catches it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStyle);
        return simpleDateFormat.format(date);
    }

    /**
     * 计算两个日期之间相差的天数
     * @param smdate
     *            较小的时间
     * @param bdate
     *            较大的时间
     * @return 相差天数
     * @throws ParseException
     */
    public static int daysBetween(Date smdate, Date bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Reparsing the date-only text moves both values to local midnight, so the time of day is
        // ignored. For example, 23:00 on one day and 01:00 two days later count as 2 days.
        smdate = sdf.parse(sdf.format(smdate));
        bdate = sdf.parse(sdf.format(bdate));
        Calendar cal =Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // Rounding instead of truncating absorbs the 23- or 25-hour days caused by daylight saving
        // shifts. The result is negative when smdate is the later day.
        long between_days=Math.round((time2-time1)/(1000.0 * 3600 * 24));
        // Going through the string throws NumberFormatException if the day count does not fit in
        // an int.
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 比较两个日期的大小
     *
     * @return 0:date1==date2 -1:date1>date2 1:date1<date2
     */
    public static int compareDatesByDay(Date date1, Date date2) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        date1 = sdf.parse(sdf.format(date1));
        date2 = sdf.parse(sdf.format(date2));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        long startTime = calendar.getTimeInMillis();
        calendar.setTime(date2);
        long endTime = calendar.getTimeInMillis();
        if (startTime == endTime) {
            return 0;
        } else if (startTime > endTime) {
            return -1;
        } else {
            return 1;
        }

    }

    /**
     * @param timeStamp 表示一个时间
     * @param style     表示该时间显示的格式
     */
    public static String formatDateStyle(String timeStamp, int style) {
        String result = "";
        try {
            if (TextUtils.isEmpty(timeStamp))
                return "";
            // If parsing fails, date is null and format throws below; the catch then leaves result
            // as "".
            Date date = parseDateTime(timeStamp);

            SimpleDateFormat _sdf;
            switch (style) {
                case 1:
                    _sdf = new SimpleDateFormat("MM/dd HH:mm");
                    break;
                case 2:
                    _sdf = new SimpleDateFormat("HH:mm");
                    break;
                case 3:
                    _sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    break;
                case 4:
                    _sdf = new SimpleDateFormat("yyyy.MM.dd");
                    break;
                case 5:
                    _sdf = new SimpleDateFormat("yyyy");
                    break;
                case 6:
                    _sdf = new SimpleDateFormat("MM");
                    break;
                case 7:
                    _sdf = new SimpleDateFormat("dd");
                    break;
                case 8:
                    _sdf = new SimpleDateFormat("MM月dd日");
                    break;
                case 9:
                    _sdf = new SimpleDateFormat("MM.dd");
                    break;
                default:
                    _sdf = new SimpleDateFormat("yyyy-MM-dd");
                    break;
            }

            // Styles 1 to 3 keep the time of day, while 4 to 9 and the default show only date
            // parts.
            result = _sdf.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将字符串解析为日期
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDateTime(String dateTimes) {
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Any exception, including one from a null or mismatched input, is printed and leaves
            // date null. The default lenient parsing rolls out-of-range fields over, for example
            // month 13 into the next year, and text after the seconds is ignored.
            date = simpleDateFormat.parse(dateTimes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date parseDate(String dateTimes, int style) {
        Date date = null;
        SimpleDateFormat sdf;
        switch (style) {
            case 0:
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case 1:
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            case 2:
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
            case 3:
                sdf = new SimpleDateFormat("HH:mm");
                break;
            default:
                sdf = new SimpleDateFormat("MM-dd");
                break;

        }
        try {
            // Fields missing from the pattern take their epoch defaults. For example, style 3 with
            // "08:30" gives 08:30 on the epoch day in the default time zone. A parse failure
            // returns null.
            date = sdf.parse(dateTimes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatDate(Date date, int style) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat;
        switch (style) {
            case 1:
                simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
                break;
            case 2:
                simpleDateFormat = new SimpleDateFormat("HH:mm");
                break;
            case 3:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            case 4:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
            case 5:
                simpleDateFormat = new SimpleDateFormat("yyyy");
                break;
            case 6:
                simpleDateFormat = new SimpleDateFormat("MM月dd日");
                break;
            case 7:
                // The non-ASCII prefix is not a pattern letter, so it is copied literally and only
                // the hours and minutes come from the date. Nothing checks which day the date
                // falls on.
                simpleDateFormat = new SimpleDateFormat("昨天 HH:mm");
                break;
            default:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                break;
        }
        return simpleDateFormat.format(date);
    }

    /**
     * 将日期中的时间去掉
     */
    public static String toDateOnly(String dateString) {
        String result = "";
        if (TextUtils.isEmpty(dateString))
            return result;
        try {
            // If parsing fails, format throws on the null date, the exception is caught, and "" is
            // returned.
            Date date = parseDateTime(dateString);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            result = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * 根据style格式化当前时间
     */
    public static String formatNow(int style) {
        SimpleDateFormat simpleDateFormat;
        switch (style) {
            case 1:
                simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
                break;
            case 2:
                simpleDateFormat = new SimpleDateFormat("HH:mm");
                break;
            case 3:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            case 4:
                // A year field whose letter count is not 2 is printed in full, so this yields a
                // digits-only stamp down to milliseconds: 17 digits for a four-digit year.
                simpleDateFormat = new SimpleDateFormat("yyyMMddHHmmssSSS");
                break;
            case 5:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
            case 6:
                simpleDateFormat = new SimpleDateFormat("yyyy");
                break;
            case 7:
                simpleDateFormat = new SimpleDateFormat("MM");
                break;
            case 8:
                simpleDateFormat = new SimpleDateFormat("dd");
                break;
            default:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                break;
        }
        return simpleDateFormat.format(new Date());
    }

    /**
     * 根据传递过来的小时数获取时间字符串
     */
    public static String formatHoursFromNow(int hours) {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.HOUR is the 12-hour field. The lenient set carries any overflow across AM/PM
        // and days, so 3 PM with hours = 10 sets HOUR to 13 and gives 1 AM the next day. The
        // result is always now plus hours, and a negative value goes back in time.
        int hour = cal.get(Calendar.HOUR);
        cal.set(Calendar.HOUR, hour + hours);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(cal.getTime());

    }
}
