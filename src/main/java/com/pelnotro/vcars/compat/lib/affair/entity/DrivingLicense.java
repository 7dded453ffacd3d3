/*
 * Plain holder for a licence's two URLs, its audit state and the reason for rejection; it is not
 * Parcelable.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

public class DrivingLicense {
    //主驾照
    public String mainurl;
    //副驾照
    public String viceurl;
    //申报状态
    public @INewDriverModel.AuthenticationState int auditstatus;
    //未通过原因
    public String failurereason;
}
