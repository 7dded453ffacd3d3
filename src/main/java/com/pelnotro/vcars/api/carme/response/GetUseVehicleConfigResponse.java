/*
 * Returns the enterprise's vehicle-use configuration object; the public field and its getter and
 * setter all read and write the same reference.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.entity.UseVehicleConfig;

/**
 * 获取用车配置
 */
public class GetUseVehicleConfigResponse extends BaseResponseHeader {

    public UseVehicleConfig config;         // 配置

    public UseVehicleConfig getConfig() {
        return config;
    }

    public void setConfig(UseVehicleConfig config) {
        this.config = config;
    }
}
