/*
 * Response bean holding one ArchivesStatistics value. It can be reached through the public
 * archivesstat field or through the getter and setter, which read and write that same field.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.ArchivesStatistics;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class ArchivesStatisticResponse extends ApiResponseBean {

    public ArchivesStatistics archivesstat;

    public ArchivesStatistics getArchivesstat() {
        return archivesstat;
    }

    public void setArchivesstat(ArchivesStatistics archivesstat) {
        this.archivesstat = archivesstat;
    }
}
