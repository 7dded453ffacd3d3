/*
 * Extends ApplyResponse's id with an audit status plus id card, driving license and vehicle
 * license entities.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.DrivingLicense;
import com.pelnotro.vcars.compat.lib.affair.entity.INewDriverModel;
import com.pelnotro.vcars.compat.lib.affair.entity.IdCard;
import com.pelnotro.vcars.compat.lib.affair.entity.VehicleLicense;

public class GetDriverAuthenticationResponse extends ApplyResponse {

    /**
     * Tagged with INewDriverModel.AuthenticationState to mark which constants this int is expected
     * to hold.
     */
    @INewDriverModel.AuthenticationState
    public int auditstatus;

    public IdCard idcard;

    public DrivingLicense drivinglicense;

    public VehicleLicense vehiclelicense;
}
