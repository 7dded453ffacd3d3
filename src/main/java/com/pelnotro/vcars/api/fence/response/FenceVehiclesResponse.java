/*
 * Pairs the inherited BaseResponseHeader fields with a list of FenceVehInfo entries, held in a
 * public field with a matching getter and setter.
 */
package com.pelnotro.vcars.api.fence.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.fence.entity.FenceVehInfo;

import java.util.List;

public class FenceVehiclesResponse extends BaseResponseHeader {
    public List<FenceVehInfo> allfencevehInfo;

    public List<FenceVehInfo> getAllfencevehInfo() {
        return allfencevehInfo;
    }

    public void setAllfencevehInfo(List<FenceVehInfo> allfencevehInfo) {
        this.allfencevehInfo = allfencevehInfo;
    }
}
