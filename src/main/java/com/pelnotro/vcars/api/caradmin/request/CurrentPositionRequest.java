/*
 * Position request filtered by vehicle type; the VehicleType constants run 0 all, 1 public, 2
 * private, unlike belongtype codes where 0 is public.
 */
package com.pelnotro.vcars.api.caradmin.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 当前位置信息请求
 */

public class CurrentPositionRequest extends BaseRequestHeader {

    @Retention(RetentionPolicy.SOURCE)
    public @interface VehicleType{
        int VEHICLE_TYPE_ALL = 0;
        int VEHICLE_TYPE_PUBLIC = 1;
        int VEHICLE_TYPE_PRIVATE = 2;
    }

    /**
     * Any int is accepted; nothing limits it to the three constants.
     */
    public int vehicletype;

    public CurrentPositionRequest(int vehicletype){
        this.vehicletype = vehicletype;
    }

}
