/*
 * Invites a user, named by mobile number and name, to be authorized on a vehicle; viewhistory is
 * sent as a plain flag alongside the header.
 */
package com.pelnotro.vcars.api.caradmin.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 邀请授权
 */
public class InviteAuthRequest extends BaseRequestHeader {
    public String vehicleid;
    public String mobile;
    public String username;
    public boolean viewhistory;

    public InviteAuthRequest(String vehicleid, String mobile, String username, boolean viewhistory){
        this.vehicleid = vehicleid;
        this.mobile = mobile;
        this.username = username;
        this.viewhistory = viewhistory;
    }
}
