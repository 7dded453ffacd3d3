/*
 * Response holding a list of diagnosis rows and a nextid string, on top of the header fields from
 * BaseResponseHeader.
 */
package com.pelnotro.vcars.api.rallanex.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.rallanex.entity.DiagnosesListItem;

import java.util.List;

public class GetDiagnosesListResponse extends BaseResponseHeader {

    public List<DiagnosesListItem> diagnoseslist;

    /**
     * A String cursor. GetDiagnosesListRequest has a matching String startid field.
     */
    public String nextid;

    public List<DiagnosesListItem> getDiagnoseslist() {
        return diagnoseslist;
    }

    public String getNextid() {
        return nextid;
    }

    public void setDiagnoseslist(List<DiagnosesListItem> diagnoseslist) {
        this.diagnoseslist = diagnoseslist;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }
}
