/*
 * Holds one vehicle's position and status and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in that same order, so both must change together. Three checks look for a code in
 * belongtype: 0 for public, 1 for private and 2 for authorized; one vehicle can match several.
 */
package com.pelnotro.vcars.api.caradmin.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 企业盖下所有车辆的位置
 */
public class PositionDetail implements Parcelable {
    public double lat;
    public double lon;
    public String locationtime;
    public String description;
    public String vehicleid;
    public String platenumber;
    public String vid;
    public int forrealtime;
    public String versionname;
    public int status;
    public int faultcount;
    public String department;
    public boolean havedevice;
    public int sourcetype;
    public boolean ispublicused;
    /**
     * Array of belonging codes; it may be null, which the checks below treat as no match.
     */
    public int[] belongtype;

    public int[] getBelongtype() {
        return belongtype;
    }

    public String getDepartment() {
        return department;
    }

    public String getDescription() {
        return description;
    }

    public int getForrealtime() {
        return forrealtime;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getLocationtime() {
        return locationtime;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getVersionname() {
        return versionname;
    }

    public int getStatus() {
        return status;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public String getVid() {
        return vid;
    }

    public int getFaultcount() {
        return faultcount;
    }

    public int getSourcetype() {
        return sourcetype;
    }

    public boolean isHavedevice() {
        return havedevice;
    }

    public boolean isPublicused() {
        return ispublicused;
    }

    /**
     * Scans belongtype for 0; a null or empty array returns false. Example: {1, 2} gives false
     * here but true for the private and auth checks.
     */
    public boolean isPublicVehicle() {
        if (this.belongtype != null && this.belongtype.length > 0) {
            for (int i : this.belongtype) {
                if (i == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isPublicVehicle, looking for code 1.
     */
    public boolean isPrivateVeehicle() {
        if (this.belongtype != null && this.belongtype.length > 0) {
            for (int i : this.belongtype) {
                if (i == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan looking for code 2; {2} alone makes only this check true.
     */
    public boolean isAuthVeehicle() {
        if (this.belongtype != null && this.belongtype.length > 0) {
            for (int i : this.belongtype) {
                if (i == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor; newArray supplies typed
     * arrays when a whole array is unparceled.
     */
    public static final Creator<PositionDetail> CREATOR = new Creator<PositionDetail>() {
        @Override
        public PositionDetail createFromParcel(Parcel in) {
            return new PositionDetail(in);
        }

        @Override
        public PositionDetail[] newArray(int size) {
            return new PositionDetail[size];
        }
    };

    public void setBelongtype(int[] belongtype) {
        this.belongtype = belongtype;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFaultcount(int faultcount) {
        this.faultcount = faultcount;
    }

    public void setForrealtime(int forrealtime) {
        this.forrealtime = forrealtime;
    }

    public void setHavedevice(boolean havedevice) {
        this.havedevice = havedevice;
    }

    public void setIspublicused(boolean ispublicused) {
        this.ispublicused = ispublicused;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocationtime(String locationtime) {
        this.locationtime = locationtime;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setSourcetype(int sourcetype) {
        this.sourcetype = sourcetype;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Leaves every field at its Java default (0, 0.0, false, null) so callers fill it through
     * setters or direct field access.
     */
    public PositionDetail() {

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the layout the Parcel constructor expects; adding a field means
     * adding it at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(locationtime);
        dest.writeString(description);
        dest.writeString(vehicleid);
        dest.writeString(platenumber);
        dest.writeString(vid);
        dest.writeInt(forrealtime);
        dest.writeString(versionname);
        dest.writeInt(status);
        dest.writeInt(faultcount);
        dest.writeString(department);
        // Written as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (havedevice ? 1 : 0));
        dest.writeInt(sourcetype);
        dest.writeByte((byte) (ispublicused ? 1 : 0));
        // A null array is written as length -1 and comes back as null from createIntArray.
        dest.writeIntArray(belongtype);
    }

    /**
     * Must read each value in exactly the order writeToParcel wrote it; a mismatch shifts every
     * later field.
     */
    public PositionDetail(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
        locationtime = in.readString();
        description = in.readString();
        vehicleid = in.readString();
        platenumber = in.readString();
        vid = in.readString();
        forrealtime = in.readInt();
        versionname = in.readString();
        status = in.readInt();
        faultcount = in.readInt();
        department = in.readString();
        // Any nonzero byte is read as true, matching the 1 written for true.
        havedevice = in.readByte() != 0;
        sourcetype = in.readInt();
        ispublicused = in.readByte() != 0;
        belongtype = in.createIntArray();
    }
}
