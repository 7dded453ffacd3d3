/*
 * Holds two remaining counts, the last date and distance, and a remind flag. Its one constructor
 * takes a Parcel, so it is built only from a Parcel. The writer and reader handle the fields in
 * the same order, ending with the flag.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MaintainView implements Parcelable {

    public int overplusday;/*剩余天数*/
    public int distance;   /*剩余里程*/
    public String lastdt;  /*上次保养日期*/
    public int lastdist;   /*上次保养里程*/
    public boolean isremind;/*是否提醒下次保养*/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.overplusday);
        dest.writeInt(this.distance);
        dest.writeString(this.lastdt);
        dest.writeInt(this.lastdist);
        // Stored as one byte, 1 or 0; the constructor reads any nonzero byte as true.
        dest.writeByte(this.isremind ? (byte) 1 : (byte) 0);
    }

    public MaintainView(Parcel in) {
        this.overplusday = in.readInt();
        this.distance = in.readInt();
        this.lastdt = in.readString();
        this.lastdist = in.readInt();
        this.isremind = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MaintainView> CREATOR = new Parcelable.Creator<MaintainView>() {
        @Override
        public MaintainView createFromParcel(Parcel source) {
            return new MaintainView(source);
        }

        @Override
        public MaintainView[] newArray(int size) {
            return new MaintainView[size];
        }
    };
}
