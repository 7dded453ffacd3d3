/*
 * Pairs one AnnualInspectionView in annualinspection with an array of AnnualInspection records in
 * inspects. The two field names differ in form, so the accessors are getAnnualinspection and
 * getInspects.
 */
package com.pelnotro.vcars.api.tortalia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.tortalia.entity.AnnualInspection;
import com.pelnotro.vcars.api.tortalia.entity.AnnualInspectionView;

public class InspectionResponse extends BaseResponseHeader {

    public AnnualInspectionView annualinspection;

    public AnnualInspection[] inspects;

    /**
     * The getters hand back the stored references with no copy or null check.
     */
    public AnnualInspectionView getAnnualinspection() {
        return annualinspection;
    }

    public AnnualInspection[] getInspects() {
        return inspects;
    }

    public void setAnnualinspection(AnnualInspectionView annualinspection) {
        this.annualinspection = annualinspection;
    }

    public void setInspects(AnnualInspection[] inspects) {
        this.inspects = inspects;
    }
}
