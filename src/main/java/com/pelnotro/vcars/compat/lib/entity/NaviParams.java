/*
 * Carries the inputs for one navigation request built on the map SDK's NaviLatLng points: a start,
 * an end, an optional waypoint, a display name, an address, a route-planning strategy and the
 * isRoute flag. Callers fill it through the setters in the order the class Javadoc lists, then
 * hand it across components as a Parcelable. Per that Javadoc, isRoute false means route planning,
 * where strategy applies, and true means real navigation. writeToParcel and the Parcel constructor
 * share one fixed field order.
 */
package com.pelnotro.vcars.compat.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.navi.model.NaviLatLng;

/**
 * 高德导航参数 Bean
 * <p/>
 * 对象封装步骤:
 * setmStartNaviLatLng
 * setmEndNaviLatLng
 * setName
 * setAddress
 * 如果执行规划路线操作--> setStrategy
 * 路线规划完成后,如果执行真实导航操作--> setRoute(true)
 */

public class NaviParams implements Parcelable {


    /**
     * 起点坐标对象
     */
    public NaviLatLng mStartNaviLatLng;

    /**
     * 终点坐标对象
     */
    public NaviLatLng mEndNaviLatLng;

    /**
     * 途经点坐标对象
     */
    public NaviLatLng mWayNaviLatLng;

    /**
     * 提示信息
     */
    public String name;

    /**
     * 地址\设备地址
     */
    public String address;

    /**
     * 起始点对象 记载信息
     *
     * @return NaviLatLng
     */
    public NaviLatLng getmStartNaviLatLng() {
        return mStartNaviLatLng;
    }

    /**
     * 设置起点坐标对象
     *
     * @param mStartNaviLatLng 对象
     */
    public void setmStartNaviLatLng(NaviLatLng mStartNaviLatLng) {
        this.mStartNaviLatLng = mStartNaviLatLng;
    }

    /**
     * 终点对象 记载信息
     *
     * @return NaviLatLng
     */
    public NaviLatLng getmEndNaviLatLng() {
        return mEndNaviLatLng;
    }

    /**
     * 终点对象 记载信息
     *
     * @param mEndNaviLatLng 基本对象
     */
    public void setmEndNaviLatLng(NaviLatLng mEndNaviLatLng) {
        this.mEndNaviLatLng = mEndNaviLatLng;
    }

    public NaviLatLng getmWayNaviLatLng() {
        return mWayNaviLatLng;
    }

    /**
     * 设置途径点坐标对象
     *
     * @param mWayNaviLatLng 对象
     */
    public void setmWayNaviLatLng(NaviLatLng mWayNaviLatLng) {
        this.mWayNaviLatLng = mWayNaviLatLng;
    }

    public String getName() {
        return name;
    }

    /**
     * 设置信息
     *
     * @param name 信息
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * 设置地址或者设备地址
     *
     * @param address 地址
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 获取路线规划策略
     *
     * @return int
     */
    public int getStrategy() {
        return strategy;
    }

    /**
     * 设置路线规划策略
     *
     * @param strategy 策略
     */
    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    /**
     * 标识位
     * <strong>
     * true: 为执行 真实导航操作
     * false : 为执行 路线规划操作
     * </strong>
     */
    public boolean isRoute;

    /**
     * 路线规划策略
     */
    public int strategy;

    /**
     * isRoute() and setRoute share the flag declared above; per the class Javadoc, setRoute(true)
     * is meant to follow a completed route plan.
     */
    public boolean isRoute() {
        return isRoute;
    }

    public void setRoute(boolean route) {
        isRoute = route;
    }

    public NaviParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each point goes through writeParcelable, so a null point is allowed and comes back as
        // null.
        dest.writeParcelable(this.mStartNaviLatLng, flags);
        dest.writeParcelable(this.mEndNaviLatLng, flags);
        dest.writeParcelable(this.mWayNaviLatLng, flags);
        dest.writeString(this.name);
        dest.writeString(this.address);
        // Strategy is written before isRoute, and the constructor reads them in the same order.
        dest.writeInt(this.strategy);
        // The flag travels as a byte, 1 for true and 0 for false; reading treats any nonzero byte
        // as true.
        dest.writeByte(this.isRoute ? (byte) 1 : (byte) 0);
    }

    public NaviParams(Parcel in) {
        // NaviLatLng's class loader is passed so the SDK type can be resolved when the Parcel is
        // unmarshalled in another component.
        this.mStartNaviLatLng = in.readParcelable(NaviLatLng.class.getClassLoader());
        this.mEndNaviLatLng = in.readParcelable(NaviLatLng.class.getClassLoader());
        this.mWayNaviLatLng = in.readParcelable(NaviLatLng.class.getClassLoader());
        this.name = in.readString();
        this.address = in.readString();
        this.strategy = in.readInt();
        this.isRoute = in.readByte() != 0;
    }

    /**
     * The platform uses this to rebuild NaviParams from a Parcel and to allocate typed arrays.
     */
    public static final Creator<NaviParams> CREATOR = new Creator<NaviParams>() {
        @Override
        public NaviParams createFromParcel(Parcel source) {
            return new NaviParams(source);
        }

        @Override
        public NaviParams[] newArray(int size) {
            return new NaviParams[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field, including the three points, the strategy and isRoute, for logging.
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
