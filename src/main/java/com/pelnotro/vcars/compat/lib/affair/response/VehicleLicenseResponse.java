/*
 * Response bean holding one VehicleLicense in the lowercase public field vehiclelicense.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.VehicleLicense;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class VehicleLicenseResponse extends ApiResponseBean {

    public VehicleLicense vehiclelicense;

    /**
     * The accessors use camel-case VehicleLicense in their names but read and write the same
     * vehiclelicense field.
     */
    public VehicleLicense getVehicleLicense() {
        return vehiclelicense;
    }

    public void setVehicleLicense(VehicleLicense vehicleLicense) {
        this.vehiclelicense = vehicleLicense;
    }

}
