/*
 * Holds one vehicle's identifiers, model naming, department and enterprise ids, its attached
 * device list and driver, plus a selected flag, and makes the whole graph Parcelable and
 * Cloneable. writeToParcel and the Parcel constructor share one field order that differs from
 * declaration order: devices comes after fuelgrade, and selected and driver come last, so both
 * methods must change together. The nested DeviceInfo list and SimpleUserInfo driver are written
 * by their own writeToParcel and rebuilt by their own CREATOR, so their layouts are part of this
 * one. getModelText is the only derived value; it builds a label from the brand, series and model
 * names.
 */
package com.pelnotro.vcars.api.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class VehicleInfo implements Parcelable, Cloneable {
    /**
     * Selection state is kept with the data and carried through the Parcel, so an unparcelled copy
     * keeps its selected value; it is false on a new instance.
     */
    public boolean selected = false;


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    /**
     * Shallow copy from Object.clone: the clone shares the same devices list and driver object, so
     * a change made through one copy shows in the other. Since the class implements Cloneable,
     * Object.clone does not throw CloneNotSupportedException here, so the null branch is not
     * reached.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
    /**
     * Leaves the strings, devices and driver null, the ints at 0 and selected false.
     */
    public VehicleInfo() {
    }



    /**
     * vehicleid : string
     * platenumber : string
     * brandid : string
     * brandname : string
     * factoryid : string
     * factoryname : string
     * seriesid : string
     * seriesname : string
     * modelid : string
     * model : string
     * color : string
     * fuelgrade : 0
     * devices : [{"devicetype":"string","deviceid":"string","sourcecode":"string","sourcename":"string","issupport":true}]
     * nickname : string
     * vehicletype : 0
     * departmentid : string
     * departmentname : string
     * enterpriseid : string
     * authtype : 0
     */

    public String vehicleid;
    public String platenumber;
    public String brandid;
    public String brandname;
    public String factoryid;
    public String factoryname;
    public String seriesid;
    public String seriesname;
    public String modelid;
    public String model;
    public String color;
    /**
     * fuelgrade, vehicletype and authtype are plain ints with no range check; each reads 0 until
     * set.
     */
    public int fuelgrade;
    public String nickname;
    public int vehicletype;
    public String departmentid;
    public String departmentname;
    public String enterpriseid;
    public int authtype;
    /**
     * May be null; writeTypedList then writes -1 as the count, and createTypedArrayList reads that
     * back as null rather than an empty list.
     */
    public List<DeviceInfo> devices;

    /**
     * Nested Parcelable written with writeParcelable, which records the class name so that
     * readParcelable can find SimpleUserInfo's CREATOR; a null driver is read back as null.
     */
    public SimpleUserInfo driver;

    public int getAuthtype() {
        return authtype;
    }

    public String getBrandid() {
        return brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getColor() {
        return color;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public List<DeviceInfo> getDevices() {
        return devices;
    }

    public SimpleUserInfo getDriver() {
        return driver;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public String getFactoryid() {
        return factoryid;
    }

    public String getFactoryname() {
        return factoryname;
    }

    public int getFuelgrade() {
        return fuelgrade;
    }

    public String getModel() {
        return model;
    }

    /**
     * The brand, series and model names that are set, joined with separator; empty when none is.
     */
    public String getModelText(String separator) {
        // The separator goes only before the second and later non-empty names, so it never leads
        // or trails: brandname A, an empty seriesname, model C and separator "-" give "A-C", and
        // three null names give "".
        String text = "";
        for (String name : new String[]{brandname, seriesname, model}) {
            // TextUtils.isEmpty treats null and "" alike, so missing names are skipped rather than
            // printed as null.
            if (!TextUtils.isEmpty(name)) text += (text.isEmpty() ? "" : separator) + name;
        }
        return text;
    }

    public String getModelid() {
        return modelid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public String getSeriesname() {
        return seriesname;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public int getVehicletype() {
        return vehicletype;
    }

    public void setAuthtype(int authtype) {
        this.authtype = authtype;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public void setDevices(List<DeviceInfo> devices) {
        this.devices = devices;
    }

    public void setDriver(SimpleUserInfo driver) {
        this.driver = driver;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public void setFactoryid(String factoryid) {
        this.factoryid = factoryid;
    }

    public void setFactoryname(String factoryname) {
        this.factoryname = factoryname;
    }

    public void setFuelgrade(int fuelgrade) {
        this.fuelgrade = fuelgrade;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public void setSeriesname(String seriesname) {
        this.seriesname = seriesname;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public void setVehicletype(int vehicletype) {
        this.vehicletype = vehicletype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vehicleid);
        dest.writeString(this.platenumber);
        dest.writeString(this.brandid);
        dest.writeString(this.brandname);
        dest.writeString(this.factoryid);
        dest.writeString(this.factoryname);
        dest.writeString(this.seriesid);
        dest.writeString(this.seriesname);
        dest.writeString(this.modelid);
        dest.writeString(this.model);
        dest.writeString(this.color);
        dest.writeInt(this.fuelgrade);
        // The list is written between fuelgrade and nickname, not in declaration order, and the
        // constructor must read it at the same point.
        dest.writeTypedList(this.devices);
        dest.writeString(this.nickname);
        dest.writeInt(this.vehicletype);
        dest.writeString(this.departmentid);
        dest.writeString(this.departmentname);
        dest.writeString(this.enterpriseid);
        dest.writeInt(this.authtype);
        // selected and driver are written last, after authtype, and the constructor reads them in
        // this same order.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        // flags is passed through so the nested write sees the same context as this one.
        dest.writeParcelable(this.driver, flags);
    }

    public VehicleInfo(Parcel in) {
        this.vehicleid = in.readString();
        this.platenumber = in.readString();
        this.brandid = in.readString();
        this.brandname = in.readString();
        this.factoryid = in.readString();
        this.factoryname = in.readString();
        this.seriesid = in.readString();
        this.seriesname = in.readString();
        this.modelid = in.readString();
        this.model = in.readString();
        this.color = in.readString();
        this.fuelgrade = in.readInt();
        // DeviceInfo.CREATOR rebuilds each element, and the count written by writeTypedList
        // decides the list size.
        this.devices = in.createTypedArrayList(DeviceInfo.CREATOR);
        this.nickname = in.readString();
        this.vehicletype = in.readInt();
        this.departmentid = in.readString();
        this.departmentname = in.readString();
        this.enterpriseid = in.readString();
        this.authtype = in.readInt();
        this.selected = in.readByte() != 0;
        // SimpleUserInfo's class loader is used to resolve the class name that writeParcelable
        // stored.
        this.driver = in.readParcelable(SimpleUserInfo.class.getClassLoader());
    }

    /**
     * Android looks up this public static field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<VehicleInfo> CREATOR = new Parcelable.Creator<VehicleInfo>() {
        @Override
        public VehicleInfo createFromParcel(Parcel source) {
            return new VehicleInfo(source);
        }

        @Override
        public VehicleInfo[] newArray(int size) {
            return new VehicleInfo[size];
        }
    };
}
