/*
 * Response bean holding one RepairInfo in a public field, also reachable through getRepair and
 * setRepair.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.RepairInfo;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetRepairResponse extends ApiResponseBean {

    public RepairInfo repair;

    public RepairInfo getRepair() {
        return repair;
    }

    public void setRepair(RepairInfo repair) {
        this.repair = repair;
    }

}
