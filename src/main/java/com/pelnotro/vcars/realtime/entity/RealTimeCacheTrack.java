/*
 * Holds one cached track, made of a vehicle id, a track id, a time and a string of coordinates,
 * all kept as strings. It can be passed through an Android Parcel. The Parcel constructor reads
 * the four strings back in the same order writeToParcel writes them. Only vid has no getter or
 * setter, so it is set and read through the public field.
 */
package com.pelnotro.vcars.realtime.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RealTimeCacheTrack implements Parcelable {
    public  String vid;
    public String trackId;
    public String trackTime;
    public String latlngs;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLatlngs() {
        return latlngs;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getTrackTime() {
        return trackTime;
    }

    @Override
    public String toString() {
        return "RealTimeCacheTrack{" +
                "vid='" + vid + '\'' +
                ", trackid='" + trackId + '\'' +
                ", tracktime='" + trackTime + '\'' +
                ", latlngs='" + latlngs + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order vid, trackId, trackTime, latlngs must match the read order in the Parcel
        // constructor; reordering either side shifts every field.
        dest.writeString(this.vid);
        dest.writeString(this.trackId);
        dest.writeString(this.trackTime);
        dest.writeString(this.latlngs);
    }

    public RealTimeCacheTrack() {
    }

    public RealTimeCacheTrack(Parcel in) {
        this.vid = in.readString();
        this.trackId = in.readString();
        this.trackTime = in.readString();
        this.latlngs = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR field, which rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<RealTimeCacheTrack> CREATOR = new Parcelable.Creator<RealTimeCacheTrack>() {
        @Override
        public RealTimeCacheTrack createFromParcel(Parcel source) {
            return new RealTimeCacheTrack(source);
        }

        @Override
        public RealTimeCacheTrack[] newArray(int size) {
            return new RealTimeCacheTrack[size];
        }
    };

    public void setLatlngs(String latlngs) {
        this.latlngs = latlngs;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setTrackTime(String trackTime) {
        this.trackTime = trackTime;
    }
}
