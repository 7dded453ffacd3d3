/*
 * Holds a single VehicleLicense value with a getter and setter. It is null until set, so callers
 * must check it before reading its members.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.entity.VehicleLicense;

public class VehiclelicenseGetResponse extends BaseResponseHeader {
    public VehicleLicense vehiclelicense;

    public VehicleLicense getVehiclelicense() {
        return vehiclelicense;
    }

    public void setVehiclelicense(VehicleLicense vehiclelicense) {
        this.vehiclelicense = vehiclelicense;
    }
}
