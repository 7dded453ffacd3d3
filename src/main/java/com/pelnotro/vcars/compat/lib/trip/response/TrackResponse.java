/*
 * Carries a trip's track, intense driving behaviour, idling records and colour track data, and can
 * travel through an Android Parcel. writeToParcel writes the four fields in one order and the
 * Parcel constructor reads them back in that same order. DayTrackResponse builds on this layout by
 * calling both through super and appending its own fields after them.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.entity.ColourInfo;
import com.pelnotro.vcars.compat.lib.trip.entity.IdlingInfo;
import com.pelnotro.vcars.compat.lib.trip.entity.IntenseBehavior;
import com.pelnotro.vcars.compat.lib.trip.entity.Track;

public class TrackResponse extends ApiResponseBean implements Parcelable {
    /**
     * 轨迹
     */
    public Track track;
    /**
     * 激烈驾驶行为
     */
    public IntenseBehavior behavior;
    /**
     * 怠速信息
     */
    public IdlingInfo[] idlinginfo;
    /**
     * 彩色轨迹信息
     */
    public ColourInfo colourinfo;

    public TrackResponse() {
    }

    public IntenseBehavior getBehavior() {
        return behavior;
    }

    public ColourInfo getColourinfo() {
        return colourinfo;
    }

    public IdlingInfo[] getIdlinginfo() {
        return idlinginfo;
    }

    public Track getTrack() {
        return track;
    }

    public void setBehavior(IntenseBehavior behavior) {
        this.behavior = behavior;
    }

    public void setColourinfo(ColourInfo colourinfo) {
        this.colourinfo = colourinfo;
    }

    public void setIdlinginfo(IdlingInfo[] idlinginfo) {
        this.idlinginfo = idlinginfo;
    }

    public void setTrack(Track track) {
        this.track = track;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable stores the class name before the data and writes a null marker for a
        // null field, so each of these fields may be null.
        parcel.writeParcelable(this.track,i);
        parcel.writeParcelable(this.behavior,i);
        // writeTypedArray writes the length and then each element, or -1 for a null array;
        // createTypedArray turns -1 back into null.
        parcel.writeTypedArray(this.idlinginfo,i);
        parcel.writeParcelable(this.colourinfo,i);
    }

    public static final Creator<TrackResponse> CREATOR = new Creator<TrackResponse>() {
        @Override
        public TrackResponse createFromParcel(Parcel parcel) {
            return new TrackResponse(parcel);
        }

        @Override
        public TrackResponse[] newArray(int size) {
            return new TrackResponse[size];
        }
    };

    public TrackResponse(Parcel parcel) {
        // Each readParcelable needs a class loader that can find the concrete class. Reads must
        // follow the write order: track, behavior, idlinginfo, colourinfo.
        this.track = parcel.readParcelable(Track.class.getClassLoader());
        this.behavior = parcel.readParcelable(IntenseBehavior.class.getClassLoader());
        this.idlinginfo = parcel.createTypedArray(IdlingInfo.CREATOR);
        this.colourinfo = parcel.readParcelable(ColourInfo.class.getClassLoader());
    }
}
