/*
 * Parcelable result of a harsh-driving analysis: three float counts, three arrays of PositionInfo
 * locations and suggestion strings. The getters and setters pass arrays by reference.
 * writeToParcel and the Parcel constructor move all seven fields in one fixed order.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 急加速、急减速、急转弯分析
 */
public class DriveBehaviorAnalysisBean implements Parcelable
{

    /**
     * The counts are declared as float rather than int, so they are parcelled with writeFloat and
     * readFloat.
     */
    public float        speeddowntimes;     //急减速次数
    public float        speeduptimes;       //急加速次数
    public float        trunningtimes;       //急转次数
    /**
     * Each position array may be null, and the parcel code keeps that null through the round trip.
     */
    public PositionInfo speeddownpos[];    //急减速位置
    public PositionInfo speeduppos[];      //急加速位置
    public PositionInfo turnningpos[];     //急转位置
    public String suggestions[];             //建议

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

    public String[] getSuggestions()
    {
        return suggestions;
    }

    public float getTrunningtimes()
    {
        return trunningtimes;
    }

    public PositionInfo[] getTurnningpos()
    {
        return turnningpos;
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

    public void setSuggestions(String[] suggestions)
    {
        this.suggestions = suggestions;
    }

    public void setTrunningtimes(float trunningtimes)
    {
        this.trunningtimes = trunningtimes;
    }

    public void setTurnningpos(PositionInfo[] turnningpos)
    {
        this.turnningpos = turnningpos;
    }

    @Override
    public String toString() {
        // The position arrays are left out, so two objects that print the same can still differ in
        // their positions.
        return "DriveBehaviorAnalysisBean{" +
                "speeddowntimes=" + speeddowntimes +
                ", speeduptimes=" + speeduptimes +
                ", trunningtimes=" + trunningtimes +
                ", suggestions=" + Arrays.toString(suggestions) +
                '}';
    }

    /**
     * Android calls this factory to rebuild the bean; it defers to the Parcel constructor.
     */
    public static final Creator<DriveBehaviorAnalysisBean> CREATOR = new Creator<DriveBehaviorAnalysisBean>() {
        @Override
        public DriveBehaviorAnalysisBean createFromParcel(Parcel source)
        {
            return new DriveBehaviorAnalysisBean(source);
        }

        @Override
        public DriveBehaviorAnalysisBean[] newArray(int size)
        {
            return new DriveBehaviorAnalysisBean[size];
        }
    };

    public DriveBehaviorAnalysisBean()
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
        // Counts go first, then the three typed arrays in down, up, turning order, then the
        // suggestions; the constructor reads this exact sequence.
        dest.writeFloat(this.speeddowntimes);
        dest.writeFloat(this.speeduptimes);
        dest.writeFloat(this.trunningtimes);
        // Typed arrays omit class names, so the reader must supply PositionInfo.CREATOR for each
        // one; flags pass through to each element's writeToParcel.
        dest.writeTypedArray(this.speeddownpos, flags);
        dest.writeTypedArray(this.speeduppos, flags);
        dest.writeTypedArray(this.turnningpos, flags);
        dest.writeStringArray(this.suggestions);
    }

    public DriveBehaviorAnalysisBean(Parcel in)
    {
        this.speeddowntimes = in.readFloat();
        this.speeduptimes = in.readFloat();
        this.trunningtimes = in.readFloat();
        // Each call rebuilds one array through PositionInfo.CREATOR and returns null if a length
        // of -1 was written.
        this.speeddownpos = in.createTypedArray(PositionInfo.CREATOR);
        this.speeduppos = in.createTypedArray(PositionInfo.CREATOR);
        this.turnningpos = in.createTypedArray(PositionInfo.CREATOR);
        this.suggestions = in.createStringArray();
    }
}
