/*
 * Holds one flag for a private vehicle list query. Both the field initializer and the no-argument
 * constructor make it true, so only the boolean constructor can turn it off.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 查询个人用车列表请求
 *
 */
public class PrivateVehicleQueryListRequest extends BaseRequestHeader
{

    /**
     * 是否包含公共车辆，true代表包含
     */
    public boolean includepublicvehicle = true;

    public PrivateVehicleQueryListRequest()
    {
        super();
        includepublicvehicle = true;
    }

    /**
     * Passing false here is the only way to build the request with includepublicvehicle off.
     */
    public PrivateVehicleQueryListRequest(boolean includepublicvehicle)
    {
        super();
        this.includepublicvehicle = includepublicvehicle;
    }
}
