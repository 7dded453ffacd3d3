/*
 * Carries one position sample and serializes it through an Android Parcel: coordinates, a time
 * string, speed, direction, distance, vehicle strings, a realtime flag and an optional
 * SimpleRVMEvent. writeToParcel and the Parcel constructor handle the twelve fields in one fixed
 * sequence. IntenseBehavior and Track rely on CREATOR and this constructor to rebuild PositionInfo
 * elements inside their own parcels. Any String field or the event may be null on either side.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionInfo implements Parcelable
{
	public double lat;
	
	public double lon;
	
	public String locationtime;
	
	public float speed;
	
	public int direction;
	
	public int distance;
	
	public String description;
	
	public String vhicleid;
	
	public String platenumber;
	
	public String vid;
    
	public int forrealtime;
	
	public SimpleRVMEvent rvmevent;
	
	/**
	 * The no-argument constructor leaves numbers at zero and references null; callers fill the
	 * fields through setters or direct assignment.
	 */
	public PositionInfo() { }

	public String getDescription()
	{
		return description;
	}
	
	public int getDirection()
	{
		return direction;
	}
	
	public int getDistance()
	{
		return distance;
	}
	
	public int getForrealtime() {
		return forrealtime;
	}

	public double getLat()
	{
		return lat;
	}

	public String getLocationtime()
	{
		return locationtime;
	}

	public double getLon()
	{
		return lon;
	}

	public String getPlatenumber()
	{
		return platenumber;
	}

	public SimpleRVMEvent getRvmevent() {
		return rvmevent;
	}

	public float getSpeed()
	{
		return speed;
	}
	
	public String getVhicleid()
	{
		return vhicleid;
	}
	
	public String getVid()
	{
		return vid;
	}
	
	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setDirection(int direction)
	{
		this.direction = direction;
	}

	public void setDistance(int distance)
	{
		this.distance = distance;
	}

	public void setForrealtime(int forrealtime) {
		this.forrealtime = forrealtime;
	}

	public void setLat(double lat)
	{
		this.lat = lat;
	}

	public void setLocationtime(String locationtime)
	{
		this.locationtime = locationtime;
	}

	public void setLon(double lon)
	{
		this.lon = lon;
	}
	
	public void setPlatenumber(String platenumber)
	{
		this.platenumber = platenumber;
	}

	public void setRvmevent(SimpleRVMEvent rvmevent) {
		this.rvmevent = rvmevent;
	}
	
	public void setSpeed(float speed)
	{
		this.speed = speed;
	}

	public void setVhicleid(String vhicleid)
	{
		this.vhicleid = vhicleid;
	}
	
	public void setVid(String vid)
	{
		this.vid = vid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest,int flags) {
		// The write order is double, double, string, float, int, int, four strings, int,
		// parcelable. The Parcel constructor must read the same sequence, or every later field
		// would be read from the wrong bytes.
		dest.writeDouble(lat);
	    dest.writeDouble(lon);
	    dest.writeString(locationtime);
	    dest.writeFloat(speed);
	    dest.writeInt(direction);
	    dest.writeInt(distance);
	    dest.writeString(description);
	    dest.writeString(vhicleid);
	    dest.writeString(platenumber);
	    dest.writeString(vid);
	    dest.writeInt(forrealtime);
	    // writeParcelable records the event's class name before its data, and a null event is
	    // written as a null marker that readParcelable turns back into null.
	    dest.writeParcelable(rvmevent, flags);
	}
	
	public static final Creator<PositionInfo> CREATOR = new Creator<PositionInfo>() {
		
		@Override
		public PositionInfo createFromParcel(Parcel source) {
			return new PositionInfo(source);
		}
		
		@Override
		public PositionInfo[] newArray(int size) {
			return new PositionInfo[size];
		}
	};
	
	public PositionInfo(Parcel source){
		this.lat = source.readDouble();
		this.lon = source.readDouble();
		this.locationtime = source.readString();
		this.speed = source.readFloat();
		this.direction = source.readInt();
		this.distance  = source.readInt();
		this.description = source.readString();
		this.vhicleid = source.readString();
		this.platenumber = source.readString();
		this.vid = source.readString();
		this.forrealtime = source.readInt();
		// SimpleRVMEvent's class loader is passed so the recorded class name can be resolved to
		// that type.
		this.rvmevent = source.readParcelable(SimpleRVMEvent.class.getClassLoader());
	}

}
