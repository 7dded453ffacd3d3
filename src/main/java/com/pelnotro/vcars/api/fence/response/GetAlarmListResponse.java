/*
 * Holds a list of AlarmListItem and a nextid string. Unlike the other responses it does not extend
 * BaseResponseHeader, so RxAdapter's ResponseErrorToaster passes it through without any errcode
 * check.
 */
package com.pelnotro.vcars.api.fence.response;

import com.pelnotro.vcars.api.fence.entity.AlarmListItem;

import java.util.List;

public class GetAlarmListResponse {
    public List<AlarmListItem> alarmlist;
    public String nextid;

    public List<AlarmListItem> getAlarmlist() {
        return alarmlist;
    }

    public String getNextid() {
        return nextid;
    }

    public void setAlarmlist(List<AlarmListItem> alarmlist) {
        this.alarmlist = alarmlist;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }
}
