package com.pelnotro.vcars.trip.calendar.model;

/**
 * 节日日历系统 数据类
 */
public class FestivalCalendar {

    /** 年份*/
    public int year;
    /** 节日格式：名称|日期别名,名称|日期别名
     * 日期别名为该一年的第几天 */
    public String festivals;
    /** 节气格式：同节日格式 */
    public String solaritems;
    /** 假日格式：同节日格式，但是假期可能包含多天*/
    public String holidays;

}
