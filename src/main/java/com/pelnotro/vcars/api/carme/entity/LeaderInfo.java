/*
 * Holds a user id, a name and an int role, and can pass through an Android Parcel via
 * writeToParcel and the Parcel constructor.
 */
package com.pelnotro.vcars.api.carme.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderInfo implements Parcelable {

    public String userid;

    public String username;

    public int role;

    public LeaderInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.userid);
        dest.writeString(this.username);
        dest.writeInt(this.role);
    }

    public LeaderInfo(Parcel in) {
        this.userid = in.readString();
        this.username = in.readString();
        this.role = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<LeaderInfo> CREATOR = new Creator<LeaderInfo>() {
        public LeaderInfo createFromParcel(Parcel source) {
            return new LeaderInfo(source);
        }

        public LeaderInfo[] newArray(int size) {
            return new LeaderInfo[size];
        }
    };

}
