/*
 * Request naming a vehicle id and an item id, on top of the base request header fields.
 */
package com.pelnotro.vcars.api.tortalia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class DeleteTrafficreRequest extends BaseRequestHeader {

    public String vehicleid;

    public String id;

    public DeleteTrafficreRequest(String vehicleid, String id) {
        this.vehicleid = vehicleid;
        this.id = id;
    }
}
