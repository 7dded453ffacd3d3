/*
 * Parcelable holder for four arrays of ColourItem covering the speed, rpm, temperature and fuel
 * analyses. The four arrays are written to and read from a Parcel as typed arrays in one fixed
 * order.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ColourInfo implements Parcelable{

	public ColourItem speedcolour[];        //速度分析
	public ColourItem rpmcolour[];          //转速分析
	public ColourItem tempcolour[];         //水温（水压）分析
	public ColourItem oilcolour[];          //燃油分析

	public ColourInfo()
	{
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Each array goes in as a typed array: its length, then every element without a class
		// name; a null array becomes length -1.
		dest.writeTypedArray(this.speedcolour, flags);
		dest.writeTypedArray(this.rpmcolour, flags);
		dest.writeTypedArray(this.tempcolour, flags);
		dest.writeTypedArray(this.oilcolour, flags);
	}
	
	public ColourInfo( Parcel in)
	{
		// Reads must follow the write order of speed, rpm, temp and oil, and must use
		// ColourItem.CREATOR because typed arrays store no class name.
		this.speedcolour=in.createTypedArray(ColourItem.CREATOR);
		this.rpmcolour=in.createTypedArray(ColourItem.CREATOR);
		this.tempcolour=in.createTypedArray(ColourItem.CREATOR);
		this.oilcolour=in.createTypedArray(ColourItem.CREATOR);
	}
	 public static final Creator<ColourInfo> CREATOR = new Creator<ColourInfo>() {
	        @Override
	        public ColourInfo createFromParcel(Parcel source)
	        {
	            return new ColourInfo(source);
	        }

	        @Override
	        public ColourInfo[] newArray(int size)
	        {
	            return new ColourInfo[size];
	        }
	    };
}
