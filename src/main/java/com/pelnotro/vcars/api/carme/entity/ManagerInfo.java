/*
 * Holds a user's id, enterprise id, name, int role and head photo, and can be sent through an
 * Android Parcel. getRoleType turns the raw int role into a UserRoleType constant. writeToParcel
 * and the Parcel constructor share one field order.
 */
package com.pelnotro.vcars.api.carme.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnotro.vcars.api.enums.UserRoleType;

/**
 * 车管员
 */
public class ManagerInfo implements Parcelable {

    public String userid;

    public String enterpriseid;

    public String username;

    public int role;

    public String headphoto;

    public ManagerInfo() {
    }

    /**
     * Compares role with the ids of four UserRoleType constants in turn and returns the first
     * match. Any other value returns null, so callers must handle a null result.
     */
    public UserRoleType getRoleType() {
        if (UserRoleType.SUPER_LEADER.getId() == role) {
            return UserRoleType.SUPER_LEADER;
        } else if (UserRoleType.COMMON_LEADER.getId() == role) {
            return UserRoleType.COMMON_LEADER;
        } else if (UserRoleType.PUBLIC_CAR_LEADER.getId() == role) {
            return UserRoleType.PUBLIC_CAR_LEADER;
        } else if (UserRoleType.PRIVATE_CAR_LEADER.getId() == role) {
            return UserRoleType.PRIVATE_CAR_LEADER;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userid);
        dest.writeString(this.enterpriseid);
        dest.writeString(this.username);
        dest.writeInt(this.role);
        dest.writeString(this.headphoto);
    }

    /**
     * Must mirror writeToParcel exactly. A new field has to go in at the same position in both
     * methods, or every later value is read into the wrong field.
     */
    public ManagerInfo(Parcel in) {
        this.userid = in.readString();
        this.enterpriseid = in.readString();
        this.username = in.readString();
        this.role = in.readInt();
        this.headphoto = in.readString();
    }

    public static final Parcelable.Creator<ManagerInfo> CREATOR = new Parcelable.Creator<ManagerInfo>() {
        public ManagerInfo createFromParcel(Parcel source) {
            return new ManagerInfo(source);
        }

        public ManagerInfo[] newArray(int size) {
            return new ManagerInfo[size];
        }
    };
}
