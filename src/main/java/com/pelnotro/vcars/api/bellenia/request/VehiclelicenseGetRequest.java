/*
 * Carries a single vehicle id, given to the constructor and stored unchanged in the public field.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class VehiclelicenseGetRequest extends BaseRequestHeader {
    public String vehicleid;

    public VehiclelicenseGetRequest(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
