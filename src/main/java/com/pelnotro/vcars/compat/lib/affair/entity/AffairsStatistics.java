/*
 * Cost summary for one vehicle: totals, amounts per category, a percentile and pie-chart bounds,
 * plus an array of AffairsItem bars. It can only be built from a Parcel. writeToParcel and the
 * Parcel constructor walk the fields in the same fixed order, so adding or moving a field means
 * changing both together.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AffairsStatistics implements Parcelable {
    public String vehicleid;   //车辆id（车识码）
    public float totalcost;     //总费用
    public float avgcost;     //平均费用

    public AffairsItem[] affairs;    //车辆事务开销集合（柱状图数据）

    public float beatpercent;    //超过车队车主的百分比
    public float fuelup;     //加油
    public float maintain;   //保养
    public float repair;     //维修
    public float insurance;  //保险
    public float inspection; //年检
    public float other;    //其他
    public float maxval;    //扇形图显示最大值
    public float minval;   //扇形图显示最小值

    public AffairsStatistics(Parcel in) {
        vehicleid = in.readString();
        totalcost = in.readFloat();
        avgcost = in.readFloat();
        // The item array is read back through AffairsItem.CREATOR, so it depends on AffairsItem's
        // own write and read order. A null array written by writeTypedArray comes back as null.
        affairs = in.createTypedArray(AffairsItem.CREATOR);
        beatpercent = in.readFloat();
        fuelup = in.readFloat();
        maintain = in.readFloat();
        repair = in.readFloat();
        insurance = in.readFloat();
        inspection = in.readFloat();
        other = in.readFloat();
        maxval = in.readFloat();
        minval = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vehicleid);
        dest.writeFloat(totalcost);
        dest.writeFloat(avgcost);
        // Sits in the same slot as the read, after avgcost and before beatpercent; flags are
        // passed on to each item's writeToParcel.
        dest.writeTypedArray(affairs, flags);
        dest.writeFloat(beatpercent);
        dest.writeFloat(fuelup);
        dest.writeFloat(maintain);
        dest.writeFloat(repair);
        dest.writeFloat(insurance);
        dest.writeFloat(inspection);
        dest.writeFloat(other);
        dest.writeFloat(maxval);
        dest.writeFloat(minval);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AffairsStatistics> CREATOR = new Creator<AffairsStatistics>() {
        @Override
        public AffairsStatistics createFromParcel(Parcel in) {
            return new AffairsStatistics(in);
        }

        @Override
        public AffairsStatistics[] newArray(int size) {
            return new AffairsStatistics[size];
        }
    };
}
