/*
 * Holds per-speed-band time figures as six floats, a list of suggestion strings, and average and
 * top speed as ints, and moves them across an Android Parcel. writeToParcel emits the six floats,
 * then the string array, then the two ints. The Parcel constructor, reached through CREATOR, reads
 * them back in the same order. toString prints every field, using Arrays.toString so the
 * suggestions show as elements rather than an array reference.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class SpeedAnalysis implements Parcelable
{
	public float time0km;
	
	public float time30km;
	
	public float time60km;
	
	public float time100km;
	
	public float time120km;
	
	public float timeover120km;
	
	public String[] suggestions;
	
	public int avgspeed;
	
	public int topspeed;

	public int getAvgspeed()
	{
		return avgspeed;
	}

	/**
	 * Returns the stored array itself, so changes a caller makes to its elements show up in this
	 * object.
	 */
	public String[] getSuggestions()
	{
		return suggestions;
	}

	public float getTime0km()
	{
		return time0km;
	}

	public float getTime100km()
	{
		return time100km;
	}

	public float getTime120km()
	{
		return time120km;
	}

	public float getTime30km()
	{
		return time30km;
	}

	public float getTime60km()
	{
		return time60km;
	}

	public float getTimeover120km()
	{
		return timeover120km;
	}

	public int getTopspeed()
	{
		return topspeed;
	}

	public void setAvgspeed(int avgspeed)
	{
		this.avgspeed = avgspeed;
	}

	public void setSuggestions(String[] suggestions)
	{
		this.suggestions = suggestions;
	}

	public void setTime0km(float time0km)
	{
		this.time0km = time0km;
	}

	public void setTime100km(float time100km)
	{
		this.time100km = time100km;
	}

	public void setTime120km(float time120km)
	{
		this.time120km = time120km;
	}

	public void setTime30km(float time30km)
	{
		this.time30km = time30km;
	}

	public void setTime60km(float time60km)
	{
		this.time60km = time60km;
	}

	public void setTimeover120km(float timeover120km)
	{
		this.timeover120km = timeover120km;
	}

	public void setTopspeed(int topspeed)
	{
		this.topspeed = topspeed;
	}

	@Override
	public String toString() {
		return "SpeedAnalysis{" +
				"time0km=" + time0km +
				", time30km=" + time30km +
				", time60km=" + time60km +
				", time100km=" + time100km +
				", time120km=" + time120km +
				", timeover120km=" + timeover120km +
				", suggestions=" + Arrays.toString(suggestions) +
				", avgspeed=" + avgspeed +
				", topspeed=" + topspeed +
				'}';
	}

	public SpeedAnalysis() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(time0km);
		dest.writeFloat(time30km);
		dest.writeFloat(time60km);
		dest.writeFloat(time100km);
		dest.writeFloat(time120km);
		dest.writeFloat(timeover120km);
		// writeStringArray writes a length followed by each string. A null array is written as
		// length -1, and createStringArray then returns null, so suggestions can be null after a
		// round trip.
		dest.writeStringArray(suggestions);
		dest.writeInt(avgspeed);
		dest.writeInt(topspeed);
	}
	
	public static final Creator<SpeedAnalysis> CREATOR = new Creator<SpeedAnalysis>() {

		@Override
		public SpeedAnalysis createFromParcel(Parcel in) {
			return new SpeedAnalysis(in);
		}

		@Override
		public SpeedAnalysis[] newArray(int size) {
			return new SpeedAnalysis[size];
		}
	};
	
	public SpeedAnalysis(Parcel in) {
		super();
		this.time0km = in.readFloat();
		this.time30km = in.readFloat();
		this.time60km = in.readFloat();
		this.time100km = in.readFloat();
		this.time120km = in.readFloat();
		this.timeover120km = in.readFloat();
		// createStringArray allocates a new array rather than filling an existing one, so no array
		// has to be prepared before the read.
		this.suggestions = in.createStringArray();
		this.avgspeed =  in.readInt();
		this.topspeed = in.readInt();
	}

}
