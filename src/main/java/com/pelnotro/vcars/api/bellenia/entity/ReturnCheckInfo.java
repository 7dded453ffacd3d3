package com.pelnotro.vcars.api.bellenia.entity;

import java.util.List;

/**
 * * @Description: 还车质检数据
 */
public class ReturnCheckInfo {
    /**
     * runningmileage : runningmileage
     * tatalcost : tatal
     * vehiclecondition : vehiclecondition
     * remark : remark
     * attachement : uriurl
     */

    public String runningmileage;
    /**
     * Spelled tatalcost, unlike totalcost in RestoreVehiclt; keep the name as it is.
     */
    public String tatalcost;
    public String vehiclecondition;
    public String remark;
    public List<String> attachement;
    public String reason;
}
