/*
 * Holds a trip's start and end descriptions and times, an id string, and a float distance and fuel
 * bills, and moves them across an Android Parcel. writeToParcel writes the five strings and then
 * the two floats, and the Parcel constructor, reached through CREATOR, reads them in the same
 * order.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackAnalysis implements Parcelable
{
	public String firstposdesc;
	
	public String lastposdesc;
	
	public String starttime;
	
	public String endtime;
	
	public String rtripid;

	public float distance;

	public float fuelbills; //费用
	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public String getEndtime()
	{
		return endtime;
	}
	
	public String getFirstposdesc()
	{
		return firstposdesc;
	}

	public float getFuelbills() {
		return fuelbills;
	}

	public String getLastposdesc()
	{
		return lastposdesc;
	}
	
	public String getRtripid()
	{
		return rtripid;
	}
	
	public String getStarttime()
	{
		return starttime;
	}

	public void setEndtime(String endtime)
	{
		this.endtime = endtime;
	}

	public void setFirstposdesc(String firstposdesc)
	{
		this.firstposdesc = firstposdesc;
	}

	public void setFuelbills(float fuelbills) {
		this.fuelbills = fuelbills;
	}

	public void setLastposdesc(String lastposdesc)
	{
		this.lastposdesc = lastposdesc;
	}
	
	public void setRtripid(String rtripid)
	{
		this.rtripid = rtripid;
	}
	
	public void setStarttime(String starttime)
	{
		this.starttime = starttime;
	}

	@Override
	public String toString() {
		return "TrackAnalysis{" +
				"firstposdesc='" + firstposdesc + '\'' +
				", lastposdesc='" + lastposdesc + '\'' +
				", starttime='" + starttime + '\'' +
				", endtime='" + endtime + '\'' +
				", rtripid='" + rtripid + '\'' +
				'}';
	}

	/**
	 * The no-argument constructor leaves the strings null and both floats at zero.
	 */
	public TrackAnalysis() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The five writeString calls must keep this order, since the constructor assigns strings
		// purely by position; swapping two of them would silently swap their values rather than
		// raise an error.
		dest.writeString(firstposdesc);
		dest.writeString(lastposdesc);
		dest.writeString(starttime);
		dest.writeString(endtime);
		dest.writeString(rtripid);
		dest.writeFloat(distance);
		dest.writeFloat(fuelbills);
	}
	
	public static final Creator<TrackAnalysis> CREATOR = new Creator<TrackAnalysis>() {

		@Override
		public TrackAnalysis createFromParcel(Parcel in) {
			return new TrackAnalysis(in);
		}

		@Override
		public TrackAnalysis[] newArray(int size) {
			return new TrackAnalysis[size];
		}
	};
	
	public TrackAnalysis(Parcel in){
		this.firstposdesc = in.readString();
		this.lastposdesc = in.readString();
		this.starttime = in.readString();
		this.endtime = in.readString();
		this.rtripid = in.readString();
		// The floats follow the strings, matching the write order; a null string written earlier
		// still occupies its slot, so these reads stay aligned.
		this.distance = in.readFloat();
		this.fuelbills = in.readFloat();
	}
}
