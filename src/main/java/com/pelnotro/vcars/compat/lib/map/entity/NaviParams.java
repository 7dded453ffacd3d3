/*
 * Bundles the parameters for one navigation request: start, end and waypoint coordinates as
 * NaviLatLng, a destination name and address, an int route strategy and a route flag. It
 * implements Parcelable, so writeToParcel and the Parcel constructor go through the same seven
 * fields in the same order. CREATOR rebuilds instances from a Parcel. The getters and setters only
 * read and write the public fields.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.navi.model.NaviLatLng;

/**
 * @ClassName: NaviParams
 * @Description: 高德地图导航参数
 */
public class NaviParams implements Parcelable {

    /**
     * 导航起点坐标
     */
    public NaviLatLng mStartNaviLatLng;

    /**
     * 导航终点坐标
     */
    public NaviLatLng mEndNaviLatLng;

    /**
     * 导航途经点坐标
     */
    public NaviLatLng mWayNaviLatLng;

    /**
     * 导航目的
     */
    public String name;

    /**
     * 导航目的地址
     */
    public String address;

    /**
     * The route flag crosses the Parcel as a single byte rather than a boolean.
     */
    public boolean isRoute;


    /**
     * The route strategy code passes through unchanged; nothing here checks its range.
     */
    public int strategy;

    public NaviLatLng getmStartNaviLatLng() {
        return mStartNaviLatLng;
    }

    public NaviLatLng getmEndNaviLatLng() {
        return mEndNaviLatLng;
    }

    public NaviLatLng getmWayNaviLatLng() {
        return mWayNaviLatLng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getStrategy() {
        return strategy;
    }

    public boolean isRoute() {
        return isRoute;
    }


    public void setRoute(boolean route) {
        isRoute = route;
    }

    public void setmStartNaviLatLng(NaviLatLng mStartNaviLatLng) {
        this.mStartNaviLatLng = mStartNaviLatLng;
    }

    public void setmEndNaviLatLng(NaviLatLng mEndNaviLatLng) {
        this.mEndNaviLatLng = mEndNaviLatLng;
    }

    public void setmWayNaviLatLng(NaviLatLng mWayNaviLatLng) {
        this.mWayNaviLatLng = mWayNaviLatLng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order start, end, waypoint, name, address, strategy, isRoute. The Parcel
        // constructor reads the same sequence, so a new field has to be added at the same position
        // in both methods or every later value is read into the wrong field.
        dest.writeParcelable(this.mStartNaviLatLng, flags);
        dest.writeParcelable(this.mEndNaviLatLng, flags);
        dest.writeParcelable(this.mWayNaviLatLng, flags);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeInt(this.strategy);
        // Encodes the boolean as a byte, 1 for true and 0 for false.
        dest.writeByte(this.isRoute ? (byte) 1 : (byte) 0);
    }

    public NaviParams() {
    }

    public NaviParams(Parcel in) {
        // Each NaviLatLng is read with that class's own loader so the Parcel can resolve its type.
        // The three coordinates come back in start, end, waypoint order.
        mStartNaviLatLng = in.readParcelable(NaviLatLng.class.getClassLoader());
        mEndNaviLatLng = in.readParcelable(NaviLatLng.class.getClassLoader());
        mWayNaviLatLng = in.readParcelable(NaviLatLng.class.getClassLoader());
        name = in.readString();
        address = in.readString();
        strategy = in.readInt();
        // Any nonzero byte counts as true, so the 1 written for true reads back as true and the 0
        // as false.
        isRoute = in.readByte() != 0;
    }

    public static final Creator<NaviParams> CREATOR = new Creator<NaviParams>() {
        public NaviParams createFromParcel(Parcel source) {
            return new NaviParams(source);
        }

        public NaviParams[] newArray(int size) {
            return new NaviParams[size];
        }
    };

    @Override
    public String toString() {
        // Quotes name and address, and prints the three coordinates through NaviLatLng's own
        // toString.
        return "NaviParams{" +
                "mStartNaviLatLng=" + mStartNaviLatLng +
                ", mEndNaviLatLng=" + mEndNaviLatLng +
                ", mWayNaviLatLng=" + mWayNaviLatLng +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", strategy=" + strategy +
                ", isRoute=" + isRoute +
                '}';
    }
}
