/*
 * Holds a nextid string and a list of UseVehicleItem entries with getters and setters. The setter
 * stores the given list reference, so later edits to that list show here.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.entity.UseVehicleItem;

import java.util.List;

public class GetUseVehicleListResponse extends BaseResponseHeader {
    public String nextid;
    public List<UseVehicleItem> list;

    public String getNextid() {
        return nextid;
    }

    public List<UseVehicleItem> getList() {
        return list;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }

    public void setList(List<UseVehicleItem> list) {
        this.list = list;
    }
}
