/*
 * Full detail of one fuel-up: money, fuel type and amount, odometer reading, remaining range,
 * remark, file URLs, and the station's name, coordinates and address. An instance can be created
 * empty and filled through setters, or read from a Parcel. writeToParcel and the Parcel
 * constructor walk all fourteen fields in one fixed order, so adding or moving a field means
 * changing both at the same position. The station coordinates are kept as strings, not numbers.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加油信息
 */

public class FuelUpInfo implements Parcelable {
    //id：加油id
    public String id;
    //date：加油日期
    public String date;
    //cost：加油费用
    public double cost;
    //oilprice：加油单价
    public double oilprice;
    //fueltype:油类型
    public int fueltype;
    //oilsum：总油量(加油量)
    public double oilsum;
    //distdashboard:此次加油时里程表的当前数
    public double distdashboard;
    //remark：备注
    public String remark;
    //fileurl:文件地址
    public String[] fileurl;
    //stationname:加油站名称
    public String stationname;
    //stationlon:加油站经度
    public String stationlon;
    //stationlat:加油站纬度
    public String stationlat;
    //stationdesc:加油站地址
    public String stationdesc;
    //distsurplus:剩余公里数
    public double distsurplus;

    /**
     * All numbers start at 0, and all strings and the array start as null, until setters or a
     * parcel fill them.
     */
    public FuelUpInfo() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel. The values are not
     * tagged, so one misplaced read shifts every later field.
     */
    public FuelUpInfo(Parcel in) {
        id = in.readString();
        date = in.readString();
        cost = in.readDouble();
        oilprice = in.readDouble();
        fueltype = in.readInt();
        oilsum = in.readDouble();
        distdashboard = in.readDouble();
        remark = in.readString();
        // A null fileurl written by writeStringArray comes back as null here, not as an empty
        // array.
        fileurl = in.createStringArray();
        stationname = in.readString();
        stationlon = in.readString();
        stationlat = in.readString();
        stationdesc = in.readString();
        distsurplus = in.readDouble();
    }


    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getDistdashboard() {
        return distdashboard;
    }

    public void setDistdashboard(double distdashboard) {
        this.distdashboard = distdashboard;
    }

    public double getDistsurplus() {
        return distsurplus;
    }

    public void setDistsurplus(double distsurplus) {
        this.distsurplus = distsurplus;
    }

    /**
     * Returns the stored array itself, so a caller's changes to its elements show up in this
     * object.
     */
    public String[] getFileurl() {
        return fileurl;
    }

    /**
     * Stores the caller's array as it is rather than a copy.
     */
    public void setFileurl(String[] fileurl) {
        this.fileurl = fileurl;
    }

    public int getFueltype() {
        return fueltype;
    }

    public void setFueltype(int fueltype) {
        this.fueltype = fueltype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getOilprice() {
        return oilprice;
    }

    public void setOilprice(double oilprice) {
        this.oilprice = oilprice;
    }

    public double getOilsum() {
        return oilsum;
    }

    public void setOilsum(double oilsum) {
        this.oilsum = oilsum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStationdesc() {
        return stationdesc;
    }

    public void setStationdesc(String stationdesc) {
        this.stationdesc = stationdesc;
    }

    public String getStationlat() {
        return stationlat;
    }

    public void setStationlat(String stationlat) {
        this.stationlat = stationlat;
    }

    public String getStationlon() {
        return stationlon;
    }

    public void setStationlon(String stationlon) {
        this.stationlon = stationlon;
    }

    public String getStationname() {
        return stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date);
        dest.writeDouble(cost);
        dest.writeDouble(oilprice);
        dest.writeInt(fueltype);
        dest.writeDouble(oilsum);
        dest.writeDouble(distdashboard);
        dest.writeString(remark);
        // Written between remark and stationname, matching the position of the createStringArray
        // read.
        dest.writeStringArray(fileurl);
        dest.writeString(stationname);
        dest.writeString(stationlon);
        dest.writeString(stationlat);
        dest.writeString(stationdesc);
        // distsurplus is last on both sides, so a field appended after it here must also be read
        // after it.
        dest.writeDouble(distsurplus);
    }

    public static final Creator<FuelUpInfo> CREATOR = new Creator<FuelUpInfo>() {
        @Override
        public FuelUpInfo createFromParcel(Parcel in) {
            return new FuelUpInfo(in);
        }

        @Override
        public FuelUpInfo[] newArray(int size) {
            return new FuelUpInfo[size];
        }
    };
}
