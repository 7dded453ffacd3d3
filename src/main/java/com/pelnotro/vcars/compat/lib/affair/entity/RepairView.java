/*
 * Summarises repairs as a count, a float total and a last-date string. It can be built only from a
 * Parcel, because no other constructor exists. writeToParcel and the constructor keep the order
 * int, float, string.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairView implements Parcelable {
    // 维修次数
    public int count;
    // 总额
    public float totalprice;
    // 最后维修时间
    public String lastdt;

    /**
     * Reads the fields in the order writeToParcel writes them; CREATOR calls this for each
     * incoming object.
     */
    public RepairView(Parcel in) {
        this.count = in.readInt();
        this.totalprice = in.readFloat();
        this.lastdt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeFloat(totalprice);
        dest.writeString(lastdt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RepairView> CREATOR = new Creator<RepairView>() {
        public RepairView createFromParcel(Parcel in) {
            return new RepairView(in);
        }

        public RepairView[] newArray(int size) {
            return new RepairView[size];
        }
    };
}
