/*
 * Carries an insurance type's id and name through a Parcel; CREATOR rebuilds it by reading them
 * back in the order written.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保险类型
 */
public class InsType implements Parcelable {
    public int id;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    /**
     * The field order must match writeToParcel, or the int and string would be read from the wrong
     * positions.
     */
    public InsType(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<InsType> CREATOR = new Parcelable.Creator<InsType>() {
        @Override
        public InsType createFromParcel(Parcel source) {
            return new InsType(source);
        }

        @Override
        public InsType[] newArray(int size) {
            return new InsType[size];
        }
    };
}
