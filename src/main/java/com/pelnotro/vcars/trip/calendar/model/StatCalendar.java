package com.pelnotro.vcars.trip.calendar.model;

/**
 * Statistics of one year. An empty month or day string is skipped by the parser.
 */
public class StatCalendar {

    /** 年统计数据 */
    public String yearstat;
    /** 月统计数据格式：	月份|数据, 以逗号分隔 */
    public String monthstat;
    /** 日统计数据格式：	第几天|数据, 以逗号分隔 */
    public String daystat;
}
