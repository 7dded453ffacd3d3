/*
 * Request pairing a fence pid with a list of FenceVehInfo entries. Unlike the other requests it
 * has only the default constructor, so both values are set through setters or the public fields.
 * The list is stored as given, not copied, and stays null until set.
 */
package com.pelnotro.vcars.api.fence.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.fence.entity.FenceVehInfo;

import java.util.List;

public class SaveFenceVehiclesRequest extends BaseRequestHeader {
    public String pid;
    public List<FenceVehInfo> allfencevehinfo;

    public List<FenceVehInfo> getAllfencevehinfo() {
        return allfencevehinfo;
    }

    public String getPid() {
        return pid;
    }

    public void setAllfencevehinfo(List<FenceVehInfo> allfencevehinfo) {
        this.allfencevehinfo = allfencevehinfo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
