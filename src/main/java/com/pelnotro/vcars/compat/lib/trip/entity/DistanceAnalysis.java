/*
 * Parcelable following-distance analysis made of a distance held as a string, a float distance and
 * suggestion strings, with accessors, a toString and a Parcel round trip. Both directions of the
 * round trip use the same field order.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 跟车距离分析
 */
public class DistanceAnalysis implements Parcelable
{
    /**
     * Unlike judgedistance this field is a String, so it is written with writeString and may be
     * null.
     */
    public String viewdistance;      //安全距离。单位：米
    public float  judgedistance;     //判断距离。单位：米
    public String suggestions[];     //建议
        
    public String getViewdistance()
    {
        return viewdistance;
    }

    public float getJudgedistance()
    {
        return judgedistance;
    }

    public String[] getSuggestions()
    {
        return suggestions;
    }

    public void setViewdistance(String viewdistance)
    {
        this.viewdistance = viewdistance;
    }

    public void setJudgedistance(float judgedistance)
    {
        this.judgedistance = judgedistance;
    }

    public void setSuggestions(String[] suggestions)
    {
        this.suggestions = suggestions;
    }

    @Override
    public String toString() {
        return "DistanceAnalysis{" +
                "viewdistance='" + viewdistance + '\'' +
                ", judgedistance=" + judgedistance +
                ", suggestions=" + Arrays.toString(suggestions) +
                '}';
    }

    /**
     * Unparcelling factory that hands the Parcel to the Parcel constructor; newArray only
     * allocates an array filled with nulls.
     */
    public static final Creator<DistanceAnalysis> CREATOR = new Creator<DistanceAnalysis>() {
        @Override
        public DistanceAnalysis createFromParcel(Parcel source)
        {
            return new DistanceAnalysis(source);
        }

        @Override
        public DistanceAnalysis[] newArray(int size)
        {
            return new DistanceAnalysis[size];
        }
    };

    public DistanceAnalysis()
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
        // The order is string, float, string array, and the Parcel constructor mirrors it;
        // swapping the first two would read the float's bytes as a string.
        dest.writeString(this.viewdistance);
        dest.writeFloat(this.judgedistance);
        dest.writeStringArray(this.suggestions);
    }

    public DistanceAnalysis(Parcel in)
    {
        this.viewdistance = in.readString();
        this.judgedistance = in.readFloat();
        // Returns null when a null array was written.
        this.suggestions = in.createStringArray();
    }
}
