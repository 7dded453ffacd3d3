/*
 * Holds a day count, an expiry text and a remind flag. Its one constructor takes a Parcel, so it
 * can only be built from a Parcel.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuranceView implements Parcelable {


    public int overplusday;
    public String expdt;
    public boolean isremind;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.overplusday);
        dest.writeString(this.expdt);
        // Written as 1 or 0 and read back as true for any nonzero byte; the constructor reads the
        // three values in this same order.
        dest.writeByte(this.isremind ? (byte) 1 : (byte) 0);
    }

    public InsuranceView(Parcel in) {
        this.overplusday = in.readInt();
        this.expdt = in.readString();
        this.isremind = in.readByte() != 0;
    }

    public static final Parcelable.Creator<InsuranceView> CREATOR = new Parcelable.Creator<InsuranceView>() {
        @Override
        public InsuranceView createFromParcel(Parcel source) {
            return new InsuranceView(source);
        }

        @Override
        public InsuranceView[] newArray(int size) {
            return new InsuranceView[size];
        }
    };
}
