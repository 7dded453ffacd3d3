/*
 * Checks that the first two comma-separated fields of a behavior segment are integers and logs an
 * error for each one that is not. A missing second field is logged too. Nothing is stored.
 */
package realtime.parse;

import android.text.TextUtils;

import log.KLog;

/**
 * 简介：行为数据
 */

public class BehaviorData {

    public BehaviorData(String behaviorData) {
        if (!TextUtils.isEmpty(behaviorData)) {
            String[] behaviorDatas = behaviorData.split(",");
            try {
                Integer.parseInt(behaviorDatas[0]);
            } catch (NumberFormatException e) {
                KLog.error("realTime", "行为数据(RealTimeBehaviorDataBean) 最大加速度 解析类型不匹配");
            }
            try {
                Integer.parseInt(behaviorDatas[1]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                KLog.error("realTime", "行为数据(RealTimeBehaviorDataBean) 最大向心加速度 解析类型不匹配");
            }
        }
    }

}
