/*
 * Same shape as GetDiagnosesListRequest: a plate number, a startid string where the page begins,
 * and an int vehicle type.
 */
package com.pelnotro.vcars.api.tortalia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetAffairListRequest extends BaseRequestHeader {

    public String platenumber;

    public String startid;

    public int vehicletype;

    /**
     * Assigns the three arguments directly, with no validation.
     */
    public GetAffairListRequest( String platenumber, String startid, int vehicletype) {
        this.platenumber = platenumber;
        this.startid = startid;
        this.vehicletype = vehicletype;
    }
}
