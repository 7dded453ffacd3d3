/*
 * Holds a record count, a float total, the last other-expense text and its date. Its one
 * constructor takes a Parcel, so it can only be built from a Parcel. The writer and reader move
 * the four fields in the same order.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherView implements Parcelable {
    public int count;      /*记录次数*/
    public float cost;     /*合计费用*/
    public String lastother;
    public String lastdate;/*上次其它花费时间*/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // Written and read as a float, so a total carries about seven significant digits.
        dest.writeFloat(this.cost);
        dest.writeString(this.lastother);
        dest.writeString(this.lastdate);
    }

    public OtherView(Parcel in) {
        this.count = in.readInt();
        this.cost = in.readFloat();
        this.lastother = in.readString();
        this.lastdate = in.readString();
    }

    public static final Parcelable.Creator<OtherView> CREATOR = new Parcelable.Creator<OtherView>() {
        @Override
        public OtherView createFromParcel(Parcel source) {
            return new OtherView(source);
        }

        @Override
        public OtherView[] newArray(int size) {
            return new OtherView[size];
        }
    };
}
