/*
 * Holds one user's profile fields with getters and setters and makes them Parcelable; VehicleInfo
 * stores one as its driver and writes it into its own Parcel. writeToParcel emits the eleven
 * fields in declaration order and the Parcel constructor reads them back in that order, so adding
 * or moving a field means editing both together. Because the Parcel constructor is the only one
 * declared, Java supplies no no-argument constructor.
 */
package com.pelnotro.vcars.api.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @des 司机
 */
public class SimpleUserInfo implements Parcelable {


    /**
     * userid : 1
     * nickname : s
     * fullname : s
     * gender : 0
     * headphoto : string
     * bindphone : string
     * email : string
     * departmentid : string
     * departmentname : string
     * status : 0
     * hasdriverlicence : true
     */

    public String userid;
    public String nickname;
    public String fullname;
    /**
     * gender and status are plain ints passed through the Parcel with writeInt and readInt;
     * neither is range-checked.
     */
    public int gender;
    public String headphoto;
    public String bindphone;
    public String email;
    public String departmentid;
    public String departmentname;
    public int status;
    /**
     * Defaults to false and travels through the Parcel as a single byte.
     */
    public boolean hasdriverlicence;

    public String getBindphone() {
        return bindphone;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public String getEmail() {
        return email;
    }

    public String getFullname() {
        return fullname;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * This boolean getter uses the is prefix, so bean-style tools see the property as
     * hasdriverlicence.
     */
    public boolean isHasdriverlicence() {
        return hasdriverlicence;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasdriverlicence(boolean hasdriverlicence) {
        this.hasdriverlicence = hasdriverlicence;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


    /**
     * Returns 0 because no field is a file descriptor or any other special object that needs
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userid);
        dest.writeString(this.nickname);
        dest.writeString(this.fullname);
        dest.writeInt(this.gender);
        dest.writeString(this.headphoto);
        dest.writeString(this.bindphone);
        dest.writeString(this.email);
        dest.writeString(this.departmentid);
        dest.writeString(this.departmentname);
        dest.writeInt(this.status);
        // Written last as one byte, 1 or 0, so the constructor's final read must stay a byte read
        // to match.
        dest.writeByte(this.hasdriverlicence ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads strings and ints in the same sequence writeToParcel writes them; reading gender before
     * fullname, for example, would take a string slot as an int and shift every value after it.
     */
    public SimpleUserInfo(Parcel in) {
        this.userid = in.readString();
        this.nickname = in.readString();
        this.fullname = in.readString();
        this.gender = in.readInt();
        this.headphoto = in.readString();
        this.bindphone = in.readString();
        this.email = in.readString();
        this.departmentid = in.readString();
        this.departmentname = in.readString();
        this.status = in.readInt();
        this.hasdriverlicence = in.readByte() != 0;
    }

    /**
     * Android rebuilds instances through this public static CREATOR, which VehicleInfo's
     * readParcelable reaches through SimpleUserInfo's class loader.
     */
    public static final Parcelable.Creator<SimpleUserInfo> CREATOR = new Parcelable.Creator<SimpleUserInfo>() {
        @Override
        public SimpleUserInfo createFromParcel(Parcel source) {
            return new SimpleUserInfo(source);
        }

        @Override
        public SimpleUserInfo[] newArray(int size) {
            return new SimpleUserInfo[size];
        }
    };
}
