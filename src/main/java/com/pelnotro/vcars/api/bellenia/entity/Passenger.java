/*
 * Holds a user name and phone number and can pass between Android components as a Parcelable.
 * writeToParcel writes both strings, and the Parcel constructor reads them back in the same order
 * for CREATOR to rebuild the object.
 */
package com.pelnotro.vcars.api.bellenia.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Passenger implements Parcelable {

    public String UserName;
    public String UserPhoneNum;

    public Passenger(String userName, String userPhoneNum) {
        UserName = userName;
        UserPhoneNum = userPhoneNum;
    }
    public String getUserName() {
        return UserName;
    }
    public String getUserPhoneNum() {
        return UserPhoneNum;
    }
    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
    public void setUserPhoneNum(String UserPhoneNum) {
        this.UserPhoneNum = UserPhoneNum;
    }

    @Override
    public String toString() {
        return "Passenger{" +
                "UserName='" + UserName + '\'' +
                ", UserPhoneNum='" + UserPhoneNum + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the reads in Passenger(Parcel): UserName first, then
     * UserPhoneNum. Swapping either side swaps the values on arrival, and a null string comes back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.UserName);
        dest.writeString(this.UserPhoneNum);
    }

    /**
     * Leaves both fields null, unlike the two-argument constructor.
     */
    public Passenger() {
    }

    public Passenger(Parcel in) {
        this.UserName = in.readString();
        this.UserPhoneNum = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unparcel instances; newArray only allocates,
     * so every slot starts null.
     */
    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel source) {
            return new Passenger(source);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };
}
