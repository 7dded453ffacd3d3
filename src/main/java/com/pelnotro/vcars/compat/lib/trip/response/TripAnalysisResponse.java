/*
 * Holds one trip's summary scores, times, totals and nested analysis objects, and can be passed
 * between Android components through a Parcel. An instance is filled in one of three ways: through
 * the setters on an empty object, from a TripTrackAnalysisResponse through the converting
 * constructor, or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because a Parcel stores values by position and not by
 * name. Only the fields declared here are written, so any state inherited from ApiResponseBean
 * does not travel through the parcel.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.entity.AvgOilAnalysis;
import com.pelnotro.vcars.compat.lib.trip.entity.DistanceAnalysis;
import com.pelnotro.vcars.compat.lib.trip.entity.DriveBehaviorAnalysisBean;
import com.pelnotro.vcars.compat.lib.trip.entity.DurationAnalysis;
import com.pelnotro.vcars.compat.lib.trip.entity.PositionInfo;
import com.pelnotro.vcars.compat.lib.trip.entity.SpeedAnalysis;
import com.pelnotro.vcars.compat.lib.trip.entity.TrackAnalysis;
import com.pelnotro.vcars.compat.lib.trip.entity.TripTrackBean;

/**
 * Trip analysis data structure.
 */
public class TripAnalysisResponse extends ApiResponseBean implements Parcelable {
    public String starttime;
    public String endtime;
    public float distance;
    public int duration;
    public float fuelbills;
    public float avgoil;
    public int mark;
    public int beatpercent;
    public int greenmark;
    public int safemark;
    public int star;
    public SpeedAnalysis speedanalysis;
    public DurationAnalysis durationanalysis;
    public DistanceAnalysis distanceanalysis;
    public AvgOilAnalysis avgoilanalysis;
    public DriveBehaviorAnalysisBean behavioranalysis;
    /**
     * Whenever the converting constructor gets a non-null source, this is replaced by a new
     * TrackAnalysis. After reading from a Parcel, it is null if a null was written.
     */
    public TrackAnalysis trackanalysis;
    /**
     * The converting constructor never sets this field, so it stays 0 on that path. It is written
     * and read last in the parcel order.
     */
    public int forrealtime;

    /**
     * Leaves every reference null and every number zero until the setters or the public fields are
     * used.
     */
    public TripAnalysisResponse() {
    }

    /**
     * The getters and setters read and write the public fields directly and do no checks, so code
     * may also use the fields themselves.
     */
    public float getAvgoil() {
        return avgoil;
    }

    public AvgOilAnalysis getAvgoilanalysis() {
        return avgoilanalysis;
    }

    public int getBeatpercent() {
        return beatpercent;
    }

    public DriveBehaviorAnalysisBean getBehavioranalysis() {
        return behavioranalysis;
    }

    public float getDistance() {
        return distance;
    }

    public DistanceAnalysis getDistanceanalysis() {
        return distanceanalysis;
    }

    public int getDuration() {
        return duration;
    }

    public DurationAnalysis getDurationanalysis() {
        return durationanalysis;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getForrealtime() {
        return forrealtime;
    }

    public float getFuelbills() {
        return fuelbills;
    }

    public int getGreenmark() {
        return greenmark;
    }

    public int getMark() {
        return mark;
    }

    public int getSafemark() {
        return safemark;
    }

    public SpeedAnalysis getSpeedanalysis() {
        return speedanalysis;
    }

    public int getStar() {
        return star;
    }

    public String getStarttime() {
        return starttime;
    }

    public TrackAnalysis getTrackanalysis() {
        return trackanalysis;
    }

    public void setAvgoil(float avgoil) {
        this.avgoil = avgoil;
    }

    /**
     * Stores the given reference without copying it, so later changes to the passed object show
     * through this one.
     */
    public void setAvgoilanalysis(AvgOilAnalysis avgoilanalysis) {
        this.avgoilanalysis = avgoilanalysis;
    }

    public void setBeatpercent(int beatpercent) {
        this.beatpercent = beatpercent;
    }

    public void setBehavioranalysis(DriveBehaviorAnalysisBean behavioranalysis) {
        this.behavioranalysis = behavioranalysis;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDistanceanalysis(DistanceAnalysis distanceanalysis) {
        this.distanceanalysis = distanceanalysis;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationanalysis(DurationAnalysis durationanalysis) {
        this.durationanalysis = durationanalysis;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setForrealtime(int forrealtime) {
        this.forrealtime = forrealtime;
    }

    public void setFuelbills(float fuelbills) {
        this.fuelbills = fuelbills;
    }

    public void setGreenmark(int greenmark) {
        this.greenmark = greenmark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setSafemark(int safemark) {
        this.safemark = safemark;
    }

    public void setSpeedanalysis(SpeedAnalysis speedanalysis) {
        this.speedanalysis = speedanalysis;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTrackanalysis(TrackAnalysis trackanalysis) {
        this.trackanalysis = trackanalysis;
    }

    /**
     * Each nested analysis is rendered by its own toString, and a null field prints as "null". The
     * two time strings are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "TripAnalysisResponse{" +
                "starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", distance=" + distance +
                ", duration=" + duration +
                ", fuelbills=" + fuelbills +
                ", avgoil=" + avgoil +
                ", mark=" + mark +
                ", beatpercent=" + beatpercent +
                ", greenmark=" + greenmark +
                ", safemark=" + safemark +
                ", star=" + star +
                ", speedanalysis=" + speedanalysis +
                ", durationanalysis=" + durationanalysis +
                ", distanceanalysis=" + distanceanalysis +
                ", avgoilanalysis=" + avgoilanalysis +
                ", behavioranalysis=" + behavioranalysis +
                ", trackanalysis=" + trackanalysis +
                ", forrealtime=" + forrealtime +
                '}';
    }

    /**
     * Writes the fields of this object into the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two strings come first, then the numeric fields in declaration order. Changing this
        // order without changing the Parcel constructor in the same way would shift every later
        // value when it is read back.
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        dest.writeFloat(this.distance);
        dest.writeInt(this.duration);
        dest.writeFloat(this.fuelbills);
        dest.writeFloat(this.avgoil);
        dest.writeInt(this.mark);
        dest.writeInt(this.beatpercent);
        dest.writeInt(this.greenmark);
        dest.writeInt(this.safemark);
        dest.writeInt(this.star);
        // writeParcelable requires each nested type to implement Parcelable. It records the
        // concrete class name, so a null field round-trips as null. The flags are passed as 0
        // rather than forwarding the caller's flags.
        dest.writeParcelable(this.speedanalysis, 0);
        dest.writeParcelable(this.durationanalysis, 0);
        dest.writeParcelable(this.distanceanalysis, 0);
        dest.writeParcelable(this.avgoilanalysis, 0);
        dest.writeParcelable(this.behavioranalysis, 0);
        dest.writeParcelable(this.trackanalysis, 0);
        dest.writeInt(this.forrealtime);
    }

    /**
     * Flattens a track response into this shape. If data is null, every field keeps its default:
     * null references and zero numbers.
     */
    public TripAnalysisResponse(TripTrackAnalysisResponse data) {
        if (null != data) {
            this.starttime = data.starttime;
            this.endtime = data.endtime;
            this.distance = data.distance;
            this.duration = data.duration;
            this.fuelbills = data.fuelbills;
            this.avgoil = data.avgoil;
            this.mark = data.mark;
            this.beatpercent = data.beatpercent;
            this.greenmark = data.greenmark;
            this.safemark = data.safemark;
            this.star = data.star;
            // The nested analysis objects are shared by reference with the source and not copied,
            // so changing one through either object affects both.
            this.speedanalysis = data.speedanalysis;
            this.durationanalysis = data.durationanalysis;
            this.distanceanalysis = data.distanceanalysis;
            this.avgoilanalysis = data.avgoilanalysis;
            this.behavioranalysis = data.behavioranalysis;

            // This object is created even when data.track is null, so trackanalysis is never null
            // once data is non-null.
            this.trackanalysis = new TrackAnalysis();
            // The first and last positions are checked separately. For example, a track with a
            // firstpos but no lastpos fills only the first position's description and start time,
            // and leaves the last position's description and end time unset.
            if (null != data.track) {
                if (null != data.track.firstpos) {
                    this.trackanalysis.setFirstposdesc(data.track.firstpos.description);
                    this.trackanalysis.setStarttime(data.track.firstpos.locationtime);
                }
            }

            if (null != data.track) {
                if (null != data.track.lastpos) {
                    this.trackanalysis.setLastposdesc(data.track.lastpos.description);
                    this.trackanalysis.setEndtime(data.track.lastpos.locationtime);
                }
            }

            // These values come from the top-level fields, not from the track. The TrackAnalysis
            // therefore always matches this object's distance and fuel bills, even when there is
            // no track. Idling info, colour info, rvmeventpoint and forrealtime are not carried
            // over.
            this.trackanalysis.setDistance(this.distance);
            this.trackanalysis.setFuelbills(this.fuelbills);
        }
    }

    /**
     * Reads the fields in the same order in which writeToParcel wrote them.
     */
    public TripAnalysisResponse(Parcel in) {
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.distance = in.readFloat();
        this.duration = in.readInt();
        this.fuelbills = in.readFloat();
        this.avgoil = in.readFloat();
        this.mark = in.readInt();
        this.beatpercent = in.readInt();
        this.greenmark = in.readInt();
        this.safemark = in.readInt();
        this.star = in.readInt();
        // Each nested object is read with its own type's class loader, which resolves the class
        // name stored by writeParcelable.
        this.speedanalysis = in.readParcelable(SpeedAnalysis.class.getClassLoader());
        this.durationanalysis = in.readParcelable(DurationAnalysis.class.getClassLoader());
        this.distanceanalysis = in.readParcelable(DistanceAnalysis.class.getClassLoader());
        this.avgoilanalysis = in.readParcelable(AvgOilAnalysis.class.getClassLoader());
        this.behavioranalysis = in.readParcelable(DriveBehaviorAnalysisBean.class.getClassLoader());
        this.trackanalysis = in.readParcelable(TrackAnalysis.class.getClassLoader());
        this.forrealtime = in.readInt();
    }

    /**
     * Returns 0 because none of the written contents include special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creates instances of this class from a Parcel.
     */
    public static final Parcelable.Creator<TripAnalysisResponse> CREATOR = new Parcelable.Creator<TripAnalysisResponse>() {
        @Override
        public TripAnalysisResponse createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel's
            // order.
            return new TripAnalysisResponse(source);
        }

        @Override
        public TripAnalysisResponse[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the platform to
            // fill.
            return new TripAnalysisResponse[size];
        }
    };
}
