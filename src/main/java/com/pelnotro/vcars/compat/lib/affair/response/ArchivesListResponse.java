/*
 * Response bean holding a list of Archives records. The public field, getter and setter all refer
 * to the same list reference, so a change made through one path is seen through the others.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.Archives;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

import java.util.List;

public class ArchivesListResponse extends ApiResponseBean {

    public List<Archives> archiveslist;

    public List<Archives> getArchiveslist() {
        return archiveslist;
    }

    public void setArchiveslist(List<Archives> archiveslist) {
        this.archiveslist = archiveslist;
    }
}
