/*
 * Splits an engine segment on commas into fixed positions. Indexes 0 to 5 hold run time, code,
 * value, speed, rpm and water temperature, and indexes 6 and 7 hold two more strings. An integer
 * field that fails to parse is logged and stays 0. A null or empty segment leaves every field at
 * its default.
 */
package realtime.parse;

import android.text.TextUtils;

import log.KLog;

/**
 * 简介：发动机数据
 */

public class EngineData {

    public int tripRunTime;

    public String code;

    public String value;

    public int speed;

    public int rpm;

    public int waterTemp;

    public String fuelPer100km;

    public String noCost;

    public EngineData(String engineData) {
        if (!TextUtils.isEmpty(engineData)) {
            String[] engineDatas = engineData.split(",");
            try {
                tripRunTime = Integer.parseInt(engineDatas[0]);
            } catch (NumberFormatException e) {
                KLog.error("realTime", "发动机数据(RealTimeEngineDataBean) 行程运行时间 解析类型不匹配");
            }
            // For indexes 0 and 3 to 5 only NumberFormatException is caught, so a segment with
            // fewer than six fields throws ArrayIndexOutOfBoundsException out of the constructor.
            code = engineDatas[1];
            value = engineDatas[2];
            try {
                speed = Integer.parseInt(engineDatas[3]);
            } catch (NumberFormatException e) {
                KLog.error("realTime", "发动机数据(RealTimeEngineDataBean) 车速 解析类型不匹配");
            }
            try {
                rpm = Integer.parseInt(engineDatas[4]);
            } catch (NumberFormatException e) {
                KLog.error("realTime", "发动机数据(RealTimeEngineDataBean) 转速 解析类型不匹配");
            }
            try {
                waterTemp = Integer.parseInt(engineDatas[5]);
            } catch (NumberFormatException e) {
                KLog.error("realTime", "发动机数据(RealTimeEngineDataBean) 水温 解析类型不匹配");
            }
            // Indexes 6 and 7 are optional: the broad catch logs a missing field and leaves the
            // value null. split drops trailing empty fields, so empty values at the end count as
            // missing.
            try {
                fuelPer100km = engineDatas[6];
            } catch (Exception e) {
                KLog.error("test", "百公里油耗解析类型不匹配");
            }
            try {
                noCost = engineDatas[7];
            } catch (Exception e) {
                KLog.error("test", "没费解析类型不匹配");
            }
        }
    }

}
