package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.carme.entity.ManagerInfo;

/**
 * 修改用车权限请求
 *
 */
public class UpdateVehicleManagerRequest extends BaseRequestHeader
{
    /**
     * 权限信息
     */
    public ManagerInfo manager;
}
