/*
 * Pairs a list of HisTriListItem entries with a nextid string on top of the inherited
 * BaseResponseHeader fields.
 */
package com.pelnotro.vcars.api.trip.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.trip.entity.HisTriListItem;

import java.util.List;

public class HistoryTripListResponse extends BaseResponseHeader {

    /**
     * Kept as an opaque string; this class only stores it and never parses it or relates it to the
     * list.
     */
    public String nextid;
    /**
     * 历史trip信息列表
     */
    public List<HisTriListItem> triplist;

    public String getNextid() {
        return nextid;
    }

    public List<HisTriListItem> getTriplist() {
        return triplist;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }

    /**
     * Stores the given list reference as is, so passing null leaves the field null.
     */
    public void setTriplist(List<HisTriListItem> triplist) {
        this.triplist = triplist;
    }
}
