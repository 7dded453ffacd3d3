/*
 * Parcelable value object for a fuel-use analysis: four float figures plus an array of suggestion
 * strings, with getters, setters and a toString that prints the array contents through
 * Arrays.toString. The parcel carries no field names, so writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 百公里油耗分析
 */
public class AvgOilAnalysis implements Parcelable {

    public float  totalavgoil;              //总百公里油耗。单位：升
    public float  currentavgoil;            //当前百公里油耗。单位：升
    public float  downpercent;              //超出百分比。单位：%
    public float  carbonemission;           //总百公里碳排放
    public String suggestions[];            //建议。
    
    public float getCarbonemission()
    {
        return carbonemission;
    }

    public float getCurrentavgoil()
    {
        return currentavgoil;
    }

    public float getDownpercent()
    {
        return downpercent;
    }

    public String[] getSuggestions()
    {
        return suggestions;
    }

	public float getTotalavgoil() {
		return totalavgoil;
	}

	public void setCarbonemission(float carbonemission)
    {
        this.carbonemission = carbonemission;
    }

    public void setCurrentavgoil(float currentavgoil)
    {
        this.currentavgoil = currentavgoil;
    }

    public void setDownpercent(float downpercent)
    {
        this.downpercent = downpercent;
    }

    public void setSuggestions(String[] suggestions)
    {
        this.suggestions = suggestions;
    }

	public void setTotalavgoil(float totalAvgOil) {
		this.totalavgoil = totalAvgOil;
	}

	@Override
    public String toString() {
        return "AvgOilAnalysis{" +
                "totalavgoil=" + totalavgoil + ", currentavgoil=" + currentavgoil +
                ", downpercent=" + downpercent +
                ", carbonemission=" + carbonemission +
                ", suggestions=" + Arrays.toString(suggestions) +
                '}';
    }

    /**
     * Android calls this factory to rebuild instances, and arrays of them, when unparcelling; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<AvgOilAnalysis> CREATOR = new Creator<AvgOilAnalysis>() {
        @Override
        public AvgOilAnalysis createFromParcel(Parcel source)
        {
            return new AvgOilAnalysis(source);
        }

        @Override
        public AvgOilAnalysis[] newArray(int size)
        {
            return new AvgOilAnalysis[size];
        }
    };

    public AvgOilAnalysis()
    {
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    	// Write order is totalavgoil, currentavgoil, downpercent, carbonemission, suggestions; the
    	// Parcel constructor reads in exactly this order, so reordering either side shifts every
    	// later value.
    	dest.writeFloat(this.totalavgoil);
        dest.writeFloat(this.currentavgoil);
        dest.writeFloat(this.downpercent);
        dest.writeFloat(this.carbonemission);
        // A null array is written as a length of -1 and comes back as null from createStringArray.
        dest.writeStringArray(this.suggestions);
    }

    public AvgOilAnalysis(Parcel in)
    {
    	this.totalavgoil = in.readFloat();
        this.currentavgoil = in.readFloat();
        this.downpercent = in.readFloat();
        this.carbonemission = in.readFloat();
        // createStringArray allocates a fresh array, so the rebuilt object does not share the
        // writer's array.
        this.suggestions = in.createStringArray();
    }
}
