/*
 * Adds three int state fields to the id inherited from ApplyResponse.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

public class DriverPageResponse extends ApplyResponse {

    public int idcardstate;

    public int drivingstate;

    public int vehiclestate;
}
