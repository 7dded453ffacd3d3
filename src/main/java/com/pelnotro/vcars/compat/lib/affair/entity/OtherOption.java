/*
 * Holds an expense item's type id and name, made directly or rebuilt from a Parcel through
 * CREATOR. writeToParcel writes the id and then the name, and the Parcel constructor reads them
 * back in that same order.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 其他花费项目; a name the user types in has id -1.
 */
public class OtherOption implements Parcelable {
    public int id;           /*其他花费项目类型*/
    public String name;      /*其他花费项目名称*/

    /**
     * Stores the values as given; nothing checks the id or the name.
     */
    public OtherOption(int id, String name) {
        this.id = id;
        this.name = name;
    }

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
     * Must read the int and then the string to mirror writeToParcel.
     */
    public OtherOption(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<OtherOption> CREATOR = new Parcelable.Creator<OtherOption>() {
        @Override
        public OtherOption createFromParcel(Parcel source) {
            return new OtherOption(source);
        }

        @Override
        public OtherOption[] newArray(int size) {
            return new OtherOption[size];
        }
    };
}
