package com.pelnotro.vcars.api.bellenia.entity;

import java.util.List;

/**
 * * @Description: 派车申请数据
 */

public class DispatchVehicleInfo {
    /**
     * userid : userid
     * vehicleid : vehicleid
     * driverid : driverid
     * isneeddriver : true
     * remark : remark
     * attachement : ["uriurl","uriurl"]
     * vehicleversionid : 车型id
     * vehicleversionname : 车型名称
     */

    public String userid;
    public String vehicleid;
    public String drivername;
    public String driverid;
    /**
     * A primitive, so it reads false when unset; nothing here ties driverid or drivername to it.
     */
    public boolean isneeddriver;
    public String remark;
    public List<String> attachement;
    public String reason;
    public String platenumber;
    /**
     * Paired id and name; nothing here keeps them consistent.
     */
    public String vehicleversionid;
    public String vehicleversionname;
}
