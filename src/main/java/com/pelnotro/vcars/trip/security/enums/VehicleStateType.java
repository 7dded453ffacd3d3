/*
 * Lists the vehicle alert, reminder and report kinds, each pairing a numeric id with a Chinese
 * label in public, non-final fields; ids don't follow declaration order, so ordinal() and id
 * differ.
 */
package com.pelnotro.vcars.trip.security.enums;

public enum VehicleStateType {
    IGNITION_NOTIFICATION(1, "点火通知"),

    ABNORMAL_VIBRATION_ALARM(2, "异常震动报警"),

    WATER_TEMPERATURE_ALARM(3, "水温报警"),

    EXTINGUISH_VOLTAGE_REMINDER(5, "熄火电压提醒"),

    CHARGING_VOLTAGE_REMINDER(4, "充电电压提醒"),

    ABNORMAL_REMINDER(6, "异常提醒"),

    COLLISION_WARNING(7, "碰撞提醒"),

    FAILURE_WARNING(8, "故障提醒"),

    ITINERARY_REPORT(1001, "行程报告"),

    WEEK_DRIVING_REPORT(10, "周行驶报告"),

    MONTH_DRIVING_REPORT(11, "月行驶报告"),

    REMINDER_FOR_RESTRICTED_TRAVEL(12, "限行提醒");

    public int id;
    public String name;

    VehicleStateType(int id, String name) {
        this.id = id;
        this.name = name;
    }

}
