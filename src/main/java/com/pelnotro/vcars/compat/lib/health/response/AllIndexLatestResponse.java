/*
 * Holds an array of WOCIndexLatest entries and an int status on top of ApiResponseBean. The
 * two-argument constructor sets both fields, while the empty one leaves dataset null and status 0.
 */
package com.pelnotro.vcars.compat.lib.health.response;

import com.pelnotro.vcars.compat.lib.health.entity.WOCIndexLatest;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

import java.util.Arrays;

public class AllIndexLatestResponse extends ApiResponseBean {
    public WOCIndexLatest[] dataset;
    public int status;

    public AllIndexLatestResponse(WOCIndexLatest[] dataset, int status) {
        this.dataset = dataset;
        this.status = status;
    }

    public AllIndexLatestResponse() {
    }

    @Override
    public String toString() {
        // Arrays.toString prints each element of dataset, or the text null when the array was
        // never set.
        return "AllIndexLatestResponse{" +
                "dataset=" + Arrays.toString(dataset) +
                ", status=" + status +
                '}';
    }
}
