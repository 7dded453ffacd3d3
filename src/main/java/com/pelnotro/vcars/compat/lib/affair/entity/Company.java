/*
 * Holds an insurance company's id and name and carries them through a Parcel. writeToParcel and
 * the Parcel constructor must keep the same order, id then name.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保险公司
 */
public class Company implements Parcelable {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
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
     * Reads in the order writeToParcel wrote: the int, then the string.
     */
    public Company(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };
}
