/*
 * Represents one destination point parsed from the destination JSON of MyApplyInfo and
 * MyReceiveInfo: address, latitude, longitude, alias and position, all strings. Gson matches JSON
 * keys to these field names exactly, including their capitals, so renaming a field stops its key
 * from being filled. The getters and setters add no checks.
 */
package com.pelnotro.vcars.api.bellenia.entity;

public class NtspPoi {

    public String EndAddress;
    public String EndLat;
    public String EndLon;
    public String alias;
    public String EndPosition;

    public String getAlias() {
        return alias;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public String getEndLat() {
        return EndLat;
    }

    public String getEndLon() {
        return EndLon;
    }

    public String getEndPosition() {
        return EndPosition;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setEndAddress(String EndAddress) {
        this.EndAddress = EndAddress;
    }

    public void setEndLat(String EndLat) {
        this.EndLat = EndLat;
    }

    public void setEndLon(String EndLon) {
        this.EndLon = EndLon;
    }

    public void setEndPosition(String EndPosition) {
        this.EndPosition = EndPosition;
    }
}
