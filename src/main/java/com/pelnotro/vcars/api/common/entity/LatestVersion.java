/*
 * Five public string fields layered on BaseResponseHeader; there are getters but no setters, so
 * values are assigned directly to the fields, and none of them is parsed or checked.
 */
package com.pelnotro.vcars.api.common.entity;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class LatestVersion extends BaseResponseHeader {

    public String introduction;
    public String upgrade;
    public String url;
    public String version;
    public String versionname;

    public String getIntroduction() {
        return introduction;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionname() {
        return versionname;
    }
}
