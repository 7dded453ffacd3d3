/*
 * Paged list response: a list of AffairListItem rows plus a nextid string, the same pattern as
 * GetDiagnosesListResponse.
 */
package com.pelnotro.vcars.api.tortalia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.tortalia.entity.AffairListItem;

import java.util.List;

public class GetAffairListResponse extends BaseResponseHeader {

    public List<AffairListItem> affairlist;

    /**
     * A String cursor. GetAffairListRequest carries a matching String startid field.
     */
    public String nextid;

    public List<AffairListItem> getAffairlist() {
        return affairlist;
    }

    public String getNextid() {
        return nextid;
    }

    public void setAffairlist(List<AffairListItem> affairlist) {
        this.affairlist = affairlist;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }
}
