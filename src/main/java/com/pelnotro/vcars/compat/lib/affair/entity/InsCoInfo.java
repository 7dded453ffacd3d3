/*
 * Carries two arrays, one of InsType and one of Company, and moves them through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the arrays in the same order, with type
 * first.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class InsCoInfo implements Parcelable {
    public InsType[] type;
    public Company[] company;

    public Company[] getCompany() {
        return company;
    }

    public void setCompany(Company[] company) {
        this.company = company;
    }

    public InsType[] getType() {
        return type;
    }

    public void setType(InsType[] type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "InsCoInfo{" +
                "type=" + Arrays.toString(type) +
                ", company=" + Arrays.toString(company) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each array is written with the class names of its elements, so the reader can rebuild
        // the elements with a class loader; a null array is written as a marker and read back as
        // null.
        parcel.writeParcelableArray(type, i);
        parcel.writeParcelableArray(company, i);
    }

    public InsCoInfo() {
    }

    public InsCoInfo(Parcel parcel) {
        // readParcelableArray returns a plain Parcelable[], so Arrays.copyOf with the target array
        // class turns it into InsType[]; a null result leaves the field null.
        Parcelable[] parcelables = parcel.readParcelableArray(InsType.class.getClassLoader());
        if (parcelables != null)
            type = Arrays.copyOf(parcelables, parcelables.length, InsType[].class);
        parcelables = parcel.readParcelableArray(Company.class.getClassLoader());
        if (parcelables != null)
            company = Arrays.copyOf(parcelables, parcelables.length, Company[].class);
    }

    public static final Parcelable.Creator<InsCoInfo> CREATOR = new Parcelable.Creator<InsCoInfo>() {
        @Override
        public InsCoInfo createFromParcel(Parcel parcel) {
            return new InsCoInfo(parcel);
        }

        @Override
        public InsCoInfo[] newArray(int i) {
            return new InsCoInfo[i];
        }
    };
}
