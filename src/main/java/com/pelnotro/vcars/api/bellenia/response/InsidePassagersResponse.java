/*
 * Holds a typed list of Passager entries, whereas GetAppyDetailResponse gets its inside-passenger
 * data as JSON text that it parses on demand.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.entity.Passager;

import java.util.List;

public class InsidePassagersResponse extends BaseResponseHeader {
    public List<Passager> insidepassagers;

    public List<Passager> getInsidepassagers() {
        return insidepassagers;
    }

    public void setInsidepassagers(List<Passager> insidepassagers) {
        this.insidepassagers = insidepassagers;
    }
}
