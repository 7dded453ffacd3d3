/*
 * Record of one refuelling: date, cost, fuel price and amount, dashboard and remaining distance
 * readings, the station's name, description and coordinates, a fuel type code, attached file URLs
 * and a remark. It only stores values; cost, oilprice and oilsum are set independently and nothing
 * here checks that they agree.
 */
package com.pelnotro.vcars.api.tortalia.entity;

/**
 * 加油封装
 */
public class FuelUp {
    public double cost; // 花费

    public String date;
    /**
     * Distances are doubles, unlike the int distance in Maintain and Repair, so fractional
     * readings are kept.
     */
    public double distdashboard; // 仪表盘公里数

    public double distsurplus; // 仪表盘剩余公里数

    /**
     * Null until set; the getter returns the same array rather than a copy.
     */
    public String[] fileurl;

    /**
     * Int code with no values defined here; reads 0 when unset.
     */
    public int fueltype;

    public String id;

    /**
     * Not derived from cost and oilsum: cost 300 with oilsum 40 does not set oilprice to 7.5, so
     * the caller must supply it.
     */
    public double oilprice;

    public double oilsum;

    public String remark;
    public String stationdesc;

    /**
     * Coordinates are strings, so they must be parsed before any distance or map calculation, and
     * a malformed value is stored as is.
     */
    public String stationlat; // 加油站纬度

    public String stationlon; // 加油站经度

    public String stationname; // 加油站名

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

    public String[] getFileurl() {
        return fileurl;
    }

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
}
