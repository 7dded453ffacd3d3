/*
 * Summary of fuel-ups: a count, a total cost and the last date. An instance is created empty or
 * from a Parcel that reads the int, float and string in the order writeToParcel writes them. It
 * has getters but no setters.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FuelUpView implements Parcelable {

    public int count; //描述加油数量

    public float cost; //描述加油费用

    public String lastdt; //上次加油日期

    /**
     * Leaves count and cost at 0 and lastdt null.
     */
    public FuelUpView() {
    }

    public int getCount() {
        return count;
    }

    public float getCost() {
        return cost;
    }

    public String getLastdt() {
        return lastdt;
    }

    public FuelUpView(Parcel in) {
        count = in.readInt();
        cost = in.readFloat();
        lastdt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, float, string must match the Parcel constructor.
        dest.writeInt(count);
        dest.writeFloat(cost);
        dest.writeString(lastdt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FuelUpView> CREATOR = new Creator<FuelUpView>() {
        @Override
        public FuelUpView createFromParcel(Parcel in) {
            return new FuelUpView(in);
        }

        @Override
        public FuelUpView[] newArray(int size) {
            return new FuelUpView[size];
        }
    };
}
