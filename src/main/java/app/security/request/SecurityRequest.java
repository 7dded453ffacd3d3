/*
 * Declares the server calls behind the security screen: one query for every setting, one that sets
 * a single setting by type, and one that sets the vibration item with a sensitivity value, each
 * answering through a ResponseListener.
 */
package app.security.request;

import app.response.ResponseListener;

import com.pelnotro.vcars.compat.lib.response.ResponseNtspHeader;
import com.pelnotro.vcars.compat.lib.security.response.SecuritySetQueryResponse;

public interface SecurityRequest {

    /**
     *  设置安全项
     */
    void requestSetting(String vehicleId, int type, boolean checked,
                                       ResponseListener<ResponseNtspHeader> listener);

    /**
     * 震动感应器的设置
     */
    void requestSettingWithValue(String vehicleId,
                                 boolean checked, int value,
                                 ResponseListener<ResponseNtspHeader> listener);

    /**
     * 查询设置列表
     */
    void querySettings(String vehicleId, ResponseListener<SecuritySetQueryResponse> listener);
}
