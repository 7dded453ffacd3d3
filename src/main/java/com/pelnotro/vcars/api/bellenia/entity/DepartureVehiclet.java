/*
 * Holds a departure time and a mileage, both strings, readable through the public fields or the
 * matching getters. The setters overwrite the values with no format or null check.
 */
package com.pelnotro.vcars.api.bellenia.entity;

public class DepartureVehiclet {
    /**
     * departuretime: "departuretime"
     * mileage: "mileage"
     */

    public String departuretime;
    public String mileage;

    public String getDeparturetime() {
        return departuretime;
    }

    public String getMileage() {
        return mileage;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
}
