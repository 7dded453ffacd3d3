/*
 * One named value in the affair cost breakdown, passed between components as a Parcelable. The
 * parcel holds xname and then value, and the Parcel constructor reads them back in that order,
 * which any added field must also follow.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 事务统计
 */

public class AffairsItem implements Parcelable {
    public String xname;     //事务名称（key值）
    public float value;     //事务值

    public AffairsItem(float value, String xname) {
        this.value = value;
        this.xname = xname;
    }

    /**
     * Used by CREATOR, and so also by AffairsStatistics when it reads its item array; it must stay
     * in step with writeToParcel.
     */
    public AffairsItem(Parcel in) {
        xname = in.readString();
        value = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(xname);
        dest.writeFloat(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AffairsItem> CREATOR = new Creator<AffairsItem>() {
        @Override
        public AffairsItem createFromParcel(Parcel in) {
            return new AffairsItem(in);
        }

        @Override
        public AffairsItem[] newArray(int size) {
            return new AffairsItem[size];
        }
    };
}
