/*
 * Response holding a version string and a URL string, unparsed.
 */
package com.pelnotro.vcars.api.common.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class VehicleVersionResponse extends BaseResponseHeader {

    public String version;
    public String url;

}
