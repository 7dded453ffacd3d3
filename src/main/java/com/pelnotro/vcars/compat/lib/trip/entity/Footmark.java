/*
 * Parcelable track point made of latitude, longitude, a location time string, a distance value,
 * four more string fields and a checked flag. Getters and setters wrap the public fields.
 * writeToParcel and the Parcel constructor carry every field except checked, in one shared order.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 轨迹分析
 */
public class Footmark implements Parcelable {
	public double lat;
	public double lon;
	public String locationtime;
	public float  distance;                    //里程
	public String description;
	public String platenumber;
	public String vid;
	public String rtripid;
	/**
	 * This flag is not written to the parcel, so a copy rebuilt from a Parcel always starts with
	 * checked false.
	 */
	public boolean checked;
	
	public boolean isChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public String getLocationtime() {
		return locationtime;
	}

	public void setLocationtime(String locationtime) {
		this.locationtime = locationtime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPlatenumber() {
		return platenumber;
	}

	public void setPlatenumber(String platenumber) {
		this.platenumber = platenumber;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getRtripid() {
		return rtripid;
	}

	public void setRtripid(String rtripid) {
		this.rtripid = rtripid;
	}

	public Footmark() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Doubles go first, then locationtime, the float distance and four strings; the
		// constructor reads the same sequence, so any field added here must be read at the same
		// position there.
		dest.writeDouble(lat);
		dest.writeDouble(lon);
		dest.writeString(this.locationtime);
		dest.writeFloat(this.distance);
		dest.writeString(this.description);
		dest.writeString(this.platenumber);
		dest.writeString(this.vid);
		dest.writeString(this.rtripid);
	}

	public Footmark(Parcel in) {
		this.lat = in.readDouble();
		this.lon = in.readDouble();
		this.locationtime = in.readString();
		this.distance = in.readFloat();
		this.description = in.readString();
		this.platenumber = in.readString();
		this.vid = in.readString();
		this.rtripid = in.readString();
	}

	/**
	 * Android factory that turns a Parcel back into a Footmark through the Parcel constructor.
	 */
	public static final Creator<Footmark> CREATOR = new Creator<Footmark>() {
		@Override
		public Footmark createFromParcel(Parcel source) {
			return new Footmark(source);
		}

		@Override
		public Footmark[] newArray(int size) {
			return new Footmark[size];
		}
	};
}
