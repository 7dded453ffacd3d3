/*
 * Holds a named item with a cover URL, a zjid, a tag list and a pointcount, and lets Android pass
 * it between components as a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same field order, because a Parcel carries values by position, not by name. CREATOR is how the
 * platform rebuilds instances from that data.
 */
package com.pelnotro.vcars.compat.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseInfo implements Parcelable {
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String name;
    public String coverurl;
    public String zjid;
    public String[] tags;
    public int pointcount;

    public BaseInfo() {
    }


    public String getCoverurl() {
        return coverurl;
    }

    public String getName() {
        return name;
    }

    public int getPointcount() {
        return pointcount;
    }

    public String[] getTags() {
        return tags;
    }

    public String getZjid() {
        return zjid;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointcount(int pointcount) {
        this.pointcount = pointcount;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setZjid(String zjid) {
        this.zjid = zjid;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.coverurl);
        dest.writeString(this.zjid);
        // A null tags array is written as a marker and read back as null by createStringArray, so
        // null survives the round trip.
        dest.writeStringArray(this.tags);
        dest.writeInt(this.pointcount);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value.
     */
    public BaseInfo(Parcel in) {
        this.name = in.readString();
        this.coverurl = in.readString();
        this.zjid = in.readString();
        this.tags = in.createStringArray();
        this.pointcount = in.readInt();
    }

    public static final Parcelable.Creator<BaseInfo> CREATOR = new Parcelable.Creator<BaseInfo>() {
        @Override
        public BaseInfo createFromParcel(Parcel source) {
            return new BaseInfo(source);
        }

        @Override
        public BaseInfo[] newArray(int size) {
            return new BaseInfo[size];
        }
    };
}
