/*
 * Response bean pairing a MaintainView with an array of Maintain records, each in its own public
 * field with its own accessors.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.Maintain;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainView;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetMaintainsResponse extends ApiResponseBean {

    public MaintainView maintain;

    public Maintain[] maintains;

    /**
     * The singular getMaintain returns the view object; the plural getMaintains returns the record
     * array.
     */
    public MaintainView getMaintain() {
        return maintain;
    }

    public Maintain[] getMaintains() {
        return maintains;
    }

    public void setMaintain(MaintainView maintain) {
        this.maintain = maintain;
    }

    public void setMaintains(Maintain[] maintains) {
        this.maintains = maintains;
    }

}
