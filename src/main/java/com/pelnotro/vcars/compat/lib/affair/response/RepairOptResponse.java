/*
 * Response bean carrying an array of MaintainOption entries, the same element type as
 * MaintainOptResponse, through a public field and accessors.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class RepairOptResponse extends ApiResponseBean {

    public MaintainOption[] options;

    public MaintainOption[] getOptions() {
        return options;
    }

    public void setOptions(MaintainOption[] options) {
        this.options = options;
    }
}
