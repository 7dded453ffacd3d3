/*
 * Holds trip summary values as ten strings and one int, and moves them across an Android Parcel.
 * writeToParcel writes the id, distance and duration strings, the int obdtime, then seven more
 * strings. The Parcel constructor, reached through CREATOR, reads them in that same order. Because
 * nearly every field is a String, a misordered read would not fail but would hand one field's text
 * to another, so the two methods must change together.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackMap implements Parcelable
{
	public String rtripid;
	
	public String distance;
	
	public String duration;
	
	/**
	 * obdtime is the only int field; in the parcel it sits between duration and currentavgoil, and
	 * it is read with readInt at exactly that spot.
	 */
	public int obdtime;
	
	public String currentavgoil;
	
	public String carbonemission;
	
	public String fuelbills;
	
	public String star;
	
	public String speeddowntimesStr;
	
	public String speeduptimesStr;
	
	public String trunningtimesStr;

	/**
	 * Fields are read strictly in write order; readString returns null for a string written as
	 * null, so any string field may be null here.
	 */
	public TrackMap(Parcel in) {
		super();
		this.rtripid = in.readString();
		this.distance = in.readString();
		this.duration = in.readString();
		this.obdtime = in.readInt();
		this.currentavgoil = in.readString();
		this.carbonemission = in.readString();
		this.fuelbills = in.readString();
		this.star = in.readString();
		this.speeddowntimesStr = in.readString();
		this.speeduptimesStr = in.readString();
		this.trunningtimesStr = in.readString();
	}
	public String getCarbonemission()
	{
		return carbonemission;
	}

	public String getCurrentavgoil()
	{
		return currentavgoil;
	}

	public String getDistance()
	{
		return distance;
	}

	public String getDuration()
	{
		return duration;
	}

	public String getFuelbills()
	{
		return fuelbills;
	}

	public int getObdtime()
	{
		return obdtime;
	}

	public String getRtripid()
	{
		return rtripid;
	}

	public String getSpeeddowntimesStr()
	{
		return speeddowntimesStr;
	}

	public String getSpeeduptimesStr()
	{
		return speeduptimesStr;
	}
	
	public String getStar()
	{
		return star;
	}

	public String getTrunningtimesStr()
	{
		return trunningtimesStr;
	}
	
	public void setCarbonemission(String carbonemission)
	{
		this.carbonemission = carbonemission;
	}

	public void setCurrentavgoil(String currentavgoil)
	{
		this.currentavgoil = currentavgoil;
	}

	public void setDistance(String distance)
	{
		this.distance = distance;
	}

	public void setDuration(String duration)
	{
		this.duration = duration;
	}

	public void setFuelbills(String fuelbills)
	{
		this.fuelbills = fuelbills;
	}

	public void setObdtime(int obdtime)
	{
		this.obdtime = obdtime;
	}

	public void setRtripid(String rtripid)
	{
		this.rtripid = rtripid;
	}

	public void setSpeeddowntimesStr(String speeddowntimesStr)
	{
		this.speeddowntimesStr = speeddowntimesStr;
	}

	public void setSpeeduptimesStr(String speeduptimesStr)
	{
		this.speeduptimesStr = speeduptimesStr;
	}

	public void setStar(String star)
	{
		this.star = star;
	}

	public void setTrunningtimesStr(String trunningtimesStr)
	{
		this.trunningtimesStr = trunningtimesStr;
	}

	@Override
	public String toString() {
		// toString quotes each string field but not obdtime, so a null string prints as null
		// between quotes.
		return "TrackMap{" +
				"rtripid='" + rtripid + '\'' +
				", distance='" + distance + '\'' +
				", duration='" + duration + '\'' +
				", obdtime=" + obdtime +
				", currentavgoil='" + currentavgoil + '\'' +
				", carbonemission='" + carbonemission + '\'' +
				", fuelbills='" + fuelbills + '\'' +
				", star='" + star + '\'' +
				", speeddowntimesStr='" + speeddowntimesStr + '\'' +
				", speeduptimesStr='" + speeduptimesStr + '\'' +
				", trunningtimesStr='" + trunningtimesStr + '\'' +
				'}';
	}

	/**
	 * The no-argument constructor leaves every string null and obdtime at zero, so callers must
	 * set fields before relying on them.
	 */
	public TrackMap() {
		super();
	}

	@Override
	public int describeContents() {
		// Returning 0 states that the parcel contains no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(rtripid);
		dest.writeString(distance);
		dest.writeString(duration);
		dest.writeInt(obdtime);
		dest.writeString(currentavgoil);
		dest.writeString(carbonemission);
		dest.writeString(fuelbills);
		dest.writeString(star);
		dest.writeString(speeddowntimesStr);
		dest.writeString(speeduptimesStr);
		dest.writeString(trunningtimesStr);
	}
	
	public static final Creator<TrackMap> CREATOR = new Creator<TrackMap>() {

		@Override
		public TrackMap createFromParcel(Parcel in) {
			return new TrackMap(in);
		}

		@Override
		public TrackMap[] newArray(int size) {
			return new TrackMap[size];
		}
	};
}
