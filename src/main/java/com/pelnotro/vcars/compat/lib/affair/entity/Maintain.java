/*
 * Holds one maintenance record with an id, a date, a float cost, a type text and an int distance,
 * and copies it through an Android Parcel. The Parcel constructor reads the fields in the order
 * writeToParcel writes them: id, date, cost, type, distance. The two lists must change together.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Maintain implements Parcelable {
    public String id;
    public String date;
    public float cost;
    public String type;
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
        // The text lists id, date, cost and type; distance appears only in its getter and in the
        // parcel form.
        return "Maintain{" +
                "id='" + id + '\'' +
                ", date='" + date + '\'' +
                ", cost=" + cost +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Leaves every string null and both cost and distance at 0.
     */
    public Maintain() {
    }

    public Maintain(Parcel parcel) {
        this.id = parcel.readString();
        this.date = parcel.readString();
        this.cost = parcel.readFloat();
        this.type = parcel.readString();
        this.distance = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(date);
        parcel.writeFloat(cost);
        parcel.writeString(type);
        parcel.writeInt(distance);
    }

    /**
     * Lets Android rebuild Maintain objects from a Parcel; newArray returns an array of the given
     * size with every slot null.
     */
    public static final Parcelable.Creator<Maintain> CREATOR = new Parcelable.Creator<Maintain>() {
        @Override
        public Maintain createFromParcel(Parcel parcel) {
            return new Maintain(parcel);
        }

        @Override
        public Maintain[] newArray(int i) {
            return new Maintain[i];
        }
    };
}
