/*
 * Holds one repair entry (an id, a date string, a float cost, a type string and an integer
 * mileage) and passes it through Android Parcels. writeToParcel and the Parcel constructor share a
 * fixed order: id, date, cost, type, distance. CREATOR hands each parcel to that constructor, so
 * any added field must be written and read at the same position.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Repair implements Parcelable {
    public String id;

    //维修时间
    public String date;
    //维修花费
    public float cost;
    //维修支出类型
    public String type;
    //行驶里程
    public int distance;

    public float getCost() {
        return cost;
    }

    public String getDate() {
        return date;
    }

    public int getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Repair{" +
                "id='" + id + '\'' +
                ", date='" + date + '\'' +
                ", cost=" + cost +
                ", type='" + type + '\'' +
                ", distance=" + distance +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The fields have mixed types and are written in declaration order. Reading a float where
        // a string was written would shift every later field, so keep this list and the Parcel
        // constructor aligned.
        parcel.writeString(this.id);
        parcel.writeString(this.date);
        parcel.writeFloat(this.cost);
        parcel.writeString(this.type);
        parcel.writeInt(this.distance);
    }

    public static final Parcelable.Creator<Repair> CREATOR = new Parcelable.Creator<Repair>() {
        public Repair createFromParcel(Parcel in) {
            return new Repair(in);
        }

        public Repair[] newArray(int size) {
            return new Repair[size];
        }
    };

    public Repair() {
    }

    /**
     * Builds an entry with no id, which stays null until setId is called. The arguments come in
     * the order cost, date, distance, type, which differs from the parcel order.
     */
    public Repair(float cost, String date, int distance, String type) {
        this.cost = cost;
        this.date = date;
        this.distance = distance;
        this.type = type;
    }

    public Repair(Parcel in) {
        id = in.readString();
        date = in.readString();
        cost = in.readFloat();
        type = in.readString();
        distance = in.readInt();
    }
}
