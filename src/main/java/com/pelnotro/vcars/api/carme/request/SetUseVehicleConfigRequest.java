/*
 * Wraps one UseVehicleConfig. The constructor sets it, and the getter and setter read or replace
 * that same public field.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.carme.entity.UseVehicleConfig;

/**
 * 设置用车配置请求
 *
 */
public class SetUseVehicleConfigRequest extends BaseRequestHeader
{
    /**
     * 用车配置信息
     */
    public UseVehicleConfig config;

    public SetUseVehicleConfigRequest(UseVehicleConfig config)
    {
        super();
        this.config = config;
    }

    public UseVehicleConfig getConfig()
    {
        return config;
    }

    public void setConfig(UseVehicleConfig config)
    {
        this.config = config;
    }
}
