package realtime.parse;

import android.text.TextUtils;

import log.KLog;

/**
 * 简介：扩展数据
 */

public class ExtendData {

    public String odometer;

    public ExtendData(String extendData) {
        if (!TextUtils.isEmpty(extendData)) {
            String[] extendDatas = extendData.split(",", -1);
            // Only the first field is kept. Indexes 1 to 3 are checked for integer form and logged
            // on failure, including when the field is missing.
            odometer = extendDatas[0];
            try {
                Integer.parseInt(extendDatas[1]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                KLog.error("realTime", "扩展数据(RealTimeExtendDataBean) 仪表里程 解析类型不匹配");
            }
            try {
                Integer.parseInt(extendDatas[2]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                KLog.error("realTime", "扩展数据(RealTimeExtendDataBean) 钥匙状态 解析类型不匹配");
            }
            try {
                Integer.parseInt(extendDatas[3]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                KLog.error("realTime", "扩展数据(RealTimeExtendDataBean) 档位状态 解析类型不匹配");
            }
        }
    }

}
