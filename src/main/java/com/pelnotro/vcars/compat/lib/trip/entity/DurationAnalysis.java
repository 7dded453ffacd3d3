/*
 * Parcelable record of a driving-duration analysis: start and end times kept as strings, an int
 * continuous driving time and suggestion strings. The accessors read and write the public fields
 * directly. The Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 疲劳驾驶分析
 */
public class DurationAnalysis implements Parcelable 
{
    public String starttime;         //开始时间
    public String endtime;           //结束时间
    /**
     * Primitive, so it defaults to 0 rather than null when absent.
     */
    public int    totaltime;         //连续行车时间
    public String suggestions[];     //建议
	
    
    public String getEndtime()
    {
        return endtime;
    }

    public String getStarttime()
    {
        return starttime;
    }

    public String[] getSuggestions()
    {
        return suggestions;
    }

    public int getTotaltime()
    {
        return totaltime;
    }

    public void setEndtime(String endtime)
    {
        this.endtime = endtime;
    }

    public void setStarttime(String starttime)
    {
        this.starttime = starttime;
    }

    public void setSuggestions(String[] suggestions)
    {
        this.suggestions = suggestions;
    }

    public void setTotaltime(int totaltime)
    {
        this.totaltime = totaltime;
    }

    @Override
    public String toString() {
        return "DurationAnalysis{" +
                "starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", totaltime=" + totaltime +
                ", suggestions=" + Arrays.toString(suggestions) +
                '}';
    }

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<DurationAnalysis> CREATOR = new Creator<DurationAnalysis>() {
        @Override
        public DurationAnalysis createFromParcel(Parcel source)
        {
            return new DurationAnalysis(source);
        }

        @Override
        public DurationAnalysis[] newArray(int size)
        {
            return new DurationAnalysis[size];
        }
    };

    public DurationAnalysis()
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
        // The order is starttime, endtime, totaltime, suggestions; reading the int before the
        // strings would misalign every later field.
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        dest.writeInt(this.totaltime);
        dest.writeStringArray(this.suggestions);
    }

    public DurationAnalysis(Parcel in)
    {
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.totaltime = in.readInt();
        // A null suggestions array comes back as null, because writeStringArray records a length
        // of -1 for it.
        this.suggestions = in.createStringArray();
    }
}
