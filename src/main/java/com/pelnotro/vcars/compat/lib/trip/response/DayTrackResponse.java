/*
 * Extends TrackResponse with one day's totals and event points, and adds these to the parcel after
 * the inherited track fields. writeToParcel and the Parcel constructor must keep the same field
 * order: superclass data first, then distance, duration, averageoil, carbonemission, fuebills and
 * the event list.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnotro.vcars.compat.lib.trip.entity.PositionInfo;

import java.util.List;

public class DayTrackResponse extends TrackResponse implements Parcelable {
    /**
     * 里程
     */
    public float distance;
    /**
     * 行车时长
     */
    public int duration;
    /**
     * 平均油耗
     */
    public float averageoil;
    /**
     * 碳排放
     */
    public float carbonemission;
    /**
     * 油费
     */
    public float fuebills;
    /**
     * 事件点集
     */
    public List<PositionInfo> rvmeventpoint;

    public DayTrackResponse() {
    }

    public float getAverageoil() {
        return averageoil;
    }

    public float getCarbonemission() {
        return carbonemission;
    }

    public float getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public float getFuebills() {
        return fuebills;
    }

    public List<PositionInfo> getRvmeventpoint() {
        return rvmeventpoint;
    }

    public void setAverageoil(float averageoil) {
        this.averageoil = averageoil;
    }

    public void setCarbonemission(float carbonemission) {
        this.carbonemission = carbonemission;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFuebills(float fuebills) {
        this.fuebills = fuebills;
    }

    public void setRvmeventpoint(List<PositionInfo> rvmeventpoint) {
        this.rvmeventpoint = rvmeventpoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Calls super first so the track data come before this class's fields, matching super(parcel)
     * in the reading constructor. Reordering either side shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel,i);

        parcel.writeFloat(this.distance);
        parcel.writeInt(this.duration);
        parcel.writeFloat(this.averageoil);
        parcel.writeFloat(this.carbonemission);
        parcel.writeFloat(this.fuebills);
        // writeTypedList writes a length marker first. A null list is written as -1 and comes back
        // as null from createTypedArrayList.
        parcel.writeTypedList(this.rvmeventpoint);
    }


    /**
     * Hides TrackResponse.CREATOR, so a Parcel read through this class builds a DayTrackResponse
     * with both layers of fields.
     */
    public static final Creator<DayTrackResponse> CREATOR = new Creator<DayTrackResponse>() {
        @Override
        public DayTrackResponse createFromParcel(Parcel parcel) {
            return new DayTrackResponse(parcel);
        }

        @Override
        public DayTrackResponse[] newArray(int size) {
            return new DayTrackResponse[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote: inherited fields through super(parcel), then
     * the five primitives and the list.
     */
    public DayTrackResponse(Parcel parcel){
        super(parcel);
        this.distance = parcel.readFloat();
        this.duration = parcel.readInt();
        this.averageoil = parcel.readFloat();
        this.carbonemission = parcel.readFloat();
        this.fuebills = parcel.readFloat();
        this.rvmeventpoint = parcel.createTypedArrayList(PositionInfo.CREATOR);
    }
}
