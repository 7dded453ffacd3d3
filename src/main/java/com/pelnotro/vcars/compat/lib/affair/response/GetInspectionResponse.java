/*
 * Response bean holding one AnnualInspectionInfo in the public field inspection.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.AnnualInspectionInfo;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetInspectionResponse extends ApiResponseBean {

    public AnnualInspectionInfo inspection;

    /**
     * The accessor names say inspect rather than inspection, but they read and write the same
     * inspection field.
     */
    public AnnualInspectionInfo getInspect() {
        return inspection;
    }

    public void setInspect(AnnualInspectionInfo inspection) {
        this.inspection = inspection;
    }

}
