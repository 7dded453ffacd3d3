/*
 * Three counters for archive records: the total, those from the last month, and those not yet due.
 * An instance can be built empty and filled through the setters, or read from a Parcel in the same
 * order (total, month, future) that writeToParcel uses. toString prints all three for logs.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArchivesStatistics implements Parcelable {

    public int totalnumber; //档案记录的总个数

    public int monthnumber; //档案最近一个月时间内的记录数

    public int futurenumber; //档案还未发生的事务数

    /**
     * Leaves all three counts at 0 until the setters or a parcel fill them.
     */
    public ArchivesStatistics() {
        super();
    }

    //这里进行声明参数的读取顺序，必须与writeToParcel()中写入的参数类型先后一致
    public ArchivesStatistics(Parcel in) {
        totalnumber = in.readInt();
        monthnumber = in.readInt();
        futurenumber = in.readInt();
    }

    public int getFuturenumber() {
        return futurenumber;
    }

    public int getMonthnumber() {
        return monthnumber;
    }

    public int getTotalnumber() {
        return totalnumber;
    }

    public void setFuturenumber(int futurenumber) {
        this.futurenumber = futurenumber;
    }

    public void setMonthnumber(int monthnumber) {
        this.monthnumber = monthnumber;
    }

    public void setTotalnumber(int totalnumber) {
        this.totalnumber = totalnumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay total, month, future to match the Parcel constructor. All three are
        // ints, so swapping two writes would silently swap their values rather than fail.
        dest.writeInt(totalnumber);
        dest.writeInt(monthnumber);
        dest.writeInt(futurenumber);
    }

    public static final Parcelable.Creator<ArchivesStatistics> CREATOR = new Parcelable.Creator<ArchivesStatistics>() {
        @Override
        public ArchivesStatistics createFromParcel(Parcel source) {
            return new ArchivesStatistics(source);
        }

        @Override
        public ArchivesStatistics[] newArray(int size) {
            return new ArchivesStatistics[size];
        }

    };

    @Override
    public String toString() {
        // For example, counts of 12, 3 and 1 print as ArchivesStatistics{totalnumber=12,
        // monthnumber=3, futurenumber=1}.
        return "ArchivesStatistics{" +
                "totalnumber=" + totalnumber +
                ", monthnumber=" + monthnumber +
                ", futurenumber=" + futurenumber +
                '}';
    }
}
