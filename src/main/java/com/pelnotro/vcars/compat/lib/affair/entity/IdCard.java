/*
 * Holds three image URLs, a failure reason and an annotated audit status code.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

public class IdCard {

    public String fronturl;
    public String backurl;
    public String holdurl;
    public String failurereason;
    @INewDriverModel.AuthenticationState
    public int auditstatus;

}
