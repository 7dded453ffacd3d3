/*
 * Response carrying the latest version entry, exposed as a public field plus a getter but no
 * setter.
 */
package com.pelnotro.vcars.api.common.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.LatestVersion;

public class ClientVersionResponse extends BaseResponseHeader {

    public LatestVersion version;

    public LatestVersion getVersion() {
        return version;
    }

}
