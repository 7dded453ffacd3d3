/*
 * Response with one MaintainView summary and an array of Maintain records, each exposed through a
 * plain getter and setter.
 */
package com.pelnotro.vcars.api.tortalia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.tortalia.entity.Maintain;
import com.pelnotro.vcars.api.tortalia.entity.MaintainView;

public class MaintainResponse extends BaseResponseHeader {

    public MaintainView maintain;

    public Maintain[] maintains;

    /**
     * Accessors read and write the public fields directly, with no checks.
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
