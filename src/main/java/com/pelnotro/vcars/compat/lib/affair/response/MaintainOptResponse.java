/*
 * Response bean carrying an array of MaintainOption entries, readable and writable both through
 * the public options field and through its accessors.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class MaintainOptResponse extends ApiResponseBean {

    public MaintainOption[] options;

    public MaintainOption[] getOptions() {
        return options;
    }

    public void setOptions(MaintainOption[] options) {
        this.options = options;
    }

}
