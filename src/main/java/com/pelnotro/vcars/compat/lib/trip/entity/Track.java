/*
 * Describes a route by a first position, a last position, an array of passed positions, int
 * distance, duration and count, and a track string, and moves these across an Android Parcel.
 * writeToParcel and the Parcel constructor, reached through CREATOR, handle these values in the
 * same order. PositionInfo parcels each position.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class Track implements Parcelable
{
	public PositionInfo firstpos;
	
	public PositionInfo lastpos;
	
	public PositionInfo[] passpos;
	
	public int distance;
	
	public int duration;
	
	public int count;
	
	public String track;
	
	public TrackView[] view;

	/**
	 * The reads mirror writeToParcel: two single positions, the typed array, three ints, then the
	 * string. Changing either side alone shifts every later field.
	 */
	public Track(Parcel in) {
		// readParcelable needs PositionInfo's class loader to resolve the class name that
		// writeParcelable stored with each endpoint; a null endpoint comes back as null.
		this.firstpos = in.readParcelable(PositionInfo.class.getClassLoader());
		this.lastpos = in.readParcelable(PositionInfo.class.getClassLoader());
		this.passpos = in.createTypedArray(PositionInfo.CREATOR);
		this.distance = in.readInt();
		this.duration = in.readInt();
		this.count = in.readInt();
		this.track = in.readString();
	}
	public int getCount()
	{
		return count;
	}

	public int getDistance()
	{
		return distance;
	}

	public int getDuration()
	{
		return duration;
	}

	public PositionInfo getFirstpos()
	{
		return firstpos;
	}

	public PositionInfo getLastpos()
	{
		return lastpos;
	}

	public PositionInfo[] getPasspos()
	{
		return passpos;
	}

	public String getTrack()
	{
		return track;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setDistance(int distance)
	{
		this.distance = distance;
	}

	public void setDuration(int duration)
	{
		this.duration = duration;
	}

	public void setFirstpos(PositionInfo firstpos)
	{
		this.firstpos = firstpos;
	}

	public void setLastpos(PositionInfo lastpos)
	{
		this.lastpos = lastpos;
	}

	public void setPasspos(PositionInfo[] passpos)
	{
		this.passpos = passpos;
	}

	public void setTrack(String track)
	{
		this.track = track;
	}

	@Override
	public String toString() {
		return "Track [firstpos=" + firstpos + ", lastpos=" + lastpos
				+ ", passpos=" + Arrays.toString(passpos) + ", distance="
				+ distance + ", duration=" + duration + ", count=" + count
				+ ", track=" + track + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(firstpos, flags);
		dest.writeParcelable(lastpos, flags);
		// writeTypedArray stores no class names, only the elements through PositionInfo's own
		// writeToParcel, so the reader must use createTypedArray with PositionInfo.CREATOR. A null
		// array is written as length -1 and read back as null.
		dest.writeTypedArray(passpos, flags);
		dest.writeInt(distance);
		dest.writeInt(duration);
		dest.writeInt(count);
		dest.writeString(track);
	}
	
	public static final Creator<Track> CREATOR = new Creator<Track>() {

		@Override
		public Track createFromParcel(Parcel source) {
			return new Track(source);
		}

		@Override
		public Track[] newArray(int size) {
			return new Track[size];
		}
	};
}
