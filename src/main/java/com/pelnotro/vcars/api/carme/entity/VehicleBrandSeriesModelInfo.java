/*
 * Carries a vehicle's brand, series and model, each as an id plus a name, and makes them
 * Parcelable. writeToParcel and the Parcel constructor handle the six strings in the same order:
 * brand, then series, then model, each with the id before the name. CREATOR rebuilds instances
 * through that constructor.
 */
package com.pelnotro.vcars.api.carme.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleBrandSeriesModelInfo implements Parcelable
{
    /**
     * 品牌ID
     */
    public String brandid;
    /**
     * 品牌名称
     */
    public String brandname;
    /**
     * 车型ID
     */
    public String seriesid;
    /**
     * 车型名称
     */
    public String seriesname;
    /**
     * 款型ID
     */
    public String modelid;
    /**
     * 款型名称
     */
    public String model;

    /**
     * Leaves all six strings null, so fields must be assigned directly before use.
     */
    public VehicleBrandSeriesModelInfo()
    {
        super();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.brandid);
        dest.writeString(this.brandname);
        dest.writeString(this.seriesid);
        dest.writeString(this.seriesname);
        dest.writeString(this.modelid);
        dest.writeString(this.model);
    }

    /**
     * The reads must follow the write order of writeToParcel exactly. Reading model before
     * modelid, for example, would swap the two values.
     */
    public VehicleBrandSeriesModelInfo(Parcel in)
    {
        this.brandid = in.readString();
        this.brandname = in.readString();
        this.seriesid = in.readString();
        this.seriesname = in.readString();
        this.modelid = in.readString();
        this.model = in.readString();
    }

    public static final Creator<VehicleBrandSeriesModelInfo> CREATOR = new Creator<VehicleBrandSeriesModelInfo>()
    {
        @Override
        public VehicleBrandSeriesModelInfo createFromParcel(Parcel source)
        {
            return new VehicleBrandSeriesModelInfo(source);
        }

        @Override
        public VehicleBrandSeriesModelInfo[] newArray(int size)
        {
            return new VehicleBrandSeriesModelInfo[size];
        }
    };
}
