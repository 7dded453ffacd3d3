/*
 * Holds three float counters and three PositionInfo arrays for speed-down, speed-up and turning
 * events, and moves them across an Android Parcel. writeToParcel puts the three floats first and
 * then the three arrays. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order, and PositionInfo's own parceling handles each element. A null array is written and
 * read back as null, so the getters can return null after a round trip.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class IntenseBehavior implements Parcelable
{
	public float speeddowntimes;
	
	public float speeduptimes;
	
	public float turnningtimes;
	
	public PositionInfo[] speeddownpos;
	
	public PositionInfo[] speeduppos;
	
	public PositionInfo[] turnningpos;

	public PositionInfo[] getSpeeddownpos()
	{
		return speeddownpos;
	}

	public float getSpeeddowntimes()
	{
		return speeddowntimes;
	}
	
	public PositionInfo[] getSpeeduppos()
	{
		return speeduppos;
	}
	
	public float getSpeeduptimes()
	{
		return speeduptimes;
	}

	public PositionInfo[] getTurnningpos()
	{
		return turnningpos;
	}

	public float getTurnningtimes()
	{
		return turnningtimes;
	}

	public void setSpeeddownpos(PositionInfo[] speeddownpos)
	{
		this.speeddownpos = speeddownpos;
	}

	public void setSpeeddowntimes(float speeddowntimes)
	{
		this.speeddowntimes = speeddowntimes;
	}

	public void setSpeeduppos(PositionInfo[] speeduppos)
	{
		this.speeduppos = speeduppos;
	}
	
	public void setSpeeduptimes(float speeduptimes)
	{
		this.speeduptimes = speeduptimes;
	}

	public void setTurnningpos(PositionInfo[] turnningpos)
	{
		this.turnningpos = turnningpos;
	}

	public void setTurnningtimes(float turnningtimes)
	{
		this.turnningtimes = turnningtimes;
	}

	@Override
	public String toString() {
		return "IntenseBehavior [speeddowntimes=" + speeddowntimes
				+ ", speeduptimes=" + speeduptimes + ", turnningtimes="
				+ turnningtimes + ", speeddownpos="
				+ Arrays.toString(speeddownpos) + ", speeduppos="
				+ Arrays.toString(speeduppos) + ", turnningpos="
				+ Arrays.toString(turnningpos) + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(speeddowntimes);
		dest.writeFloat(speeduptimes);
		dest.writeFloat(turnningtimes);
		// writeParcelableArray stores each element's class name with it, which is why the
		// constructor passes PositionInfo's class loader when reading.
		dest.writeParcelableArray(speeddownpos, flags);
		dest.writeParcelableArray(speeduppos, flags);
		dest.writeParcelableArray(turnningpos, flags);
	}
	
	public static final Creator<IntenseBehavior> CREATOR = new Creator<IntenseBehavior>() {

		@Override
		public IntenseBehavior createFromParcel(Parcel in) {
			return new IntenseBehavior(in);
		}

		@Override
		public IntenseBehavior[] newArray(int size) {
			return new IntenseBehavior[size];
		}
	};
	
	public IntenseBehavior(){ }
	public IntenseBehavior(Parcel in) {
		super();
		this.speeddowntimes = in.readFloat();
		this.speeduptimes = in.readFloat();
		this.turnningtimes = in.readFloat();
		// readParcelableArray returns a Parcelable[] whose runtime type is not PositionInfo[], so
		// a plain cast would throw ClassCastException; Arrays.copyOf with PositionInfo[].class
		// builds a correctly typed array of the same length.
		Parcelable[] temp = in.readParcelableArray(PositionInfo.class.getClassLoader());
		// A null array written by writeToParcel comes back as null, and the field is then left
		// null.
		if(temp != null){
			this.speeddownpos = Arrays.copyOf(temp, temp.length,PositionInfo[].class);
		}
		temp = in.readParcelableArray(PositionInfo.class.getClassLoader());
		if(temp != null){
			this.speeduppos = Arrays.copyOf(temp, temp.length,PositionInfo[].class);
		}
		temp = in.readParcelableArray(PositionInfo.class.getClassLoader());
		if(temp != null){
			this.turnningpos = Arrays.copyOf(temp, temp.length,PositionInfo[].class);
		}
	}

}
