package com.pelnotro.vcars.compat.lib.affair.response;

/**
 * Reply to saving a fuel-up, maintenance, repair, insurance or inspection: the record's id.
 */
public class SaveVehicleAffairResponse extends ApplyResponse {

    public String getId() {
        return id;
    }
}
