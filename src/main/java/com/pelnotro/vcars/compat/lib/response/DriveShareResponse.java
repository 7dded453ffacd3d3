/*
 * Response bean that adds a list of DrivieShare entries to the inherited header; setData keeps the
 * caller's list reference and getData returns that same reference.
 */
package com.pelnotro.vcars.compat.lib.response;

import com.pelnotro.vcars.compat.lib.entity.DrivieShare;

import java.util.List;

public class DriveShareResponse extends ApiResponseBean {

    public List<DrivieShare> data;

    public List<DrivieShare> getData() {
        return data;
    }

    public void setData(List<DrivieShare> data) {
        this.data = data;
    }
}
