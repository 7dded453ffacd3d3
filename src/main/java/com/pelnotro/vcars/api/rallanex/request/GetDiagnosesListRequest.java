/*
 * Request for a diagnosis list, filtered by plate number and int vehicle type, with a startid
 * string for where the page begins.
 */
package com.pelnotro.vcars.api.rallanex.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetDiagnosesListRequest extends BaseRequestHeader {

    public String platenumber;

    public String startid;

    public int vehicletype;

    /**
     * Stores the arguments as given, with no null or range check.
     */
    public GetDiagnosesListRequest( String platenumber,  String startid, int vehicletype) {
        this.platenumber = platenumber;
        this.startid = startid;
        this.vehicletype = vehicletype;
    }
}
