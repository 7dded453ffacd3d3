/*
 * Extends ApiResponseBean to carry one FullWOC data item plus a score, a result description and an
 * array of exception item strings. Only the implicit no-argument constructor exists, so every
 * field starts null or 0.
 */
package com.pelnotro.vcars.compat.lib.health.response;

import com.pelnotro.vcars.compat.lib.health.entity.FullWOC;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

/**
 * <p>Title: 根据VIN获取该车辆当前最新WOC数据条目，包括车辆车型数据信息、车辆历史里程数据、车辆当前实时数据。 </p>
 */
public class FullWOCLatestRequest extends ApiResponseBean {
    public FullWOC data;
    public int score;
    public String resultdes;
    public String[] exceptionitems;

    @Override
    public String toString() {
        // Prints data and score only.
        return "FullWOCLatestRequest{" +
                "data=" + data +
                ", score=" + score +
                '}';
    }
}
