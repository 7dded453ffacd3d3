/*
 * Carries the latest fault data: current faults, their index entries, a fault count, history
 * faults and a notice message, all as public fields on top of ApiResponseBean. The constructor
 * sets only the two arrays, so faultcount stays 0 and historyfault and noticemsg stay null until
 * assigned directly.
 */
package com.pelnotro.vcars.compat.lib.health.response;

import com.pelnotro.vcars.compat.lib.health.entity.Fault;
import com.pelnotro.vcars.compat.lib.health.entity.FaultIndex;
import com.pelnotro.vcars.compat.lib.health.entity.HistoryFault;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

import java.util.Arrays;

/**
 * <p>Title: 获取故障信息当前最新数据接口 </p>
 */
public class FaultLatestResponse extends ApiResponseBean {
    public Fault[] faultset;
    public FaultIndex[] faultindexset;
    public int faultcount;
    public HistoryFault[] historyfault;
    public String noticemsg;


    public FaultLatestResponse(Fault[] faultset, FaultIndex[] faultindexset) {
        this.faultset = faultset;
        this.faultindexset = faultindexset;
    }

    public FaultLatestResponse() {
    }

    @Override
    public String toString() {
        // The text covers only faultset and faultindexset; faultcount, historyfault and noticemsg
        // do not appear in it.
        return "FaultLatestResponse{" +
                "faultsetp=" + Arrays.toString(faultset) +
                ", faultindexset=" + Arrays.toString(faultindexset) +
                '}';
    }
}
