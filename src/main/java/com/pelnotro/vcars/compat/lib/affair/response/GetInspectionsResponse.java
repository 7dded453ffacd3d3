/*
 * Response bean pairing an AnnualInspectionView, held in annualinspection, with an array of
 * AnnualInspection records, held in inspects. Each field has its own getter and setter, and the
 * two are set independently of each other.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.AnnualInspection;
import com.pelnotro.vcars.compat.lib.affair.entity.AnnualInspectionView;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetInspectionsResponse extends ApiResponseBean {

    public AnnualInspectionView annualinspection;

    public AnnualInspection[] inspects;

    /**
     * Returns the single view object, not an element of the inspects array.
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
