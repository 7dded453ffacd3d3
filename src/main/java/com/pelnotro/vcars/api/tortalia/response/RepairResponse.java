/*
 * Response with one RepairView summary and an array of Repair records, each with a plain getter
 * and setter.
 */
package com.pelnotro.vcars.api.tortalia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.tortalia.entity.Repair;
import com.pelnotro.vcars.api.tortalia.entity.RepairView;

public class RepairResponse extends BaseResponseHeader {
    public RepairView repair;

    public Repair[] repairs;

    /**
     * Returns the field itself, so a missing summary comes back as null.
     */
    public RepairView getRepair() {
        return repair;
    }

    public Repair[] getRepairs() {
        return repairs;
    }

    public void setRepair(RepairView repair) {
        this.repair = repair;
    }

    public void setRepairs(Repair[] repairs) {
        this.repairs = repairs;
    }
}
