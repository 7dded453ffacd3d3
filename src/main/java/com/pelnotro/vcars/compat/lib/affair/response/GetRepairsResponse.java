/*
 * Response bean wrapping an array of Repair entries; the getter returns and the setter stores the
 * same array reference.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.Repair;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetRepairsResponse extends ApiResponseBean {

    public Repair[] repairs;

    public Repair[] getRepairs() {
        return repairs;
    }

    public void setRepairs(Repair[] repairs) {
        this.repairs = repairs;
    }
}
