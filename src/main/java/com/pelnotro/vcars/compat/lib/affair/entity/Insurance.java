/*
 * Holds one insurance record with an id, an expiry text, a cost, a date and a company name, and
 * copies it through an Android Parcel. The writer and the Parcel constructor use the same field
 * order: id, expdt, cost, date, company. Changing one side alone shifts every later read onto the
 * wrong value.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Insurance implements Parcelable {
    public String id;
    public String expdt;
    /**
     * Stored as a float, so it keeps about seven significant digits; a cost of 12345678.9 becomes
     * 12345679.
     */
    public float cost;
    public String date;
    public String company;

    public String getCompany() {
        return company;
    }

    public float getCost() {
        return cost;
    }

    public String getDate() {
        return date;
    }

    public String getExpdt() {
        return expdt;
    }

    public String getId() {
        return id;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Insurance{" +
                "id='" + id + '\'' +
                ", expdt='" + expdt + '\'' +
                ", cost=" + cost +
                ", date='" + date + '\'' +
                ", company='" + company + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(expdt);
        parcel.writeFloat(cost);
        parcel.writeString(date);
        parcel.writeString(company);
    }

    /**
     * Sets four of the five fields; id stays null until setId is called or the object is read from
     * a parcel.
     */
    public Insurance(String company, String date, float cost, String expdt) {
        this.company = company;
        this.date = date;
        this.cost = cost;
        this.expdt = expdt;
    }

    public Insurance() {
    }

    public Insurance(Parcel parcel) {
        this.id = parcel.readString();
        this.expdt = parcel.readString();
        this.cost = parcel.readFloat();
        this.date = parcel.readString();
        this.company = parcel.readString();
    }

    /**
     * Android uses this to rebuild Insurance objects, and arrays of them, from a Parcel; newArray
     * only allocates slots, and all of them are null.
     */
    public static final Creator<Insurance> CREATOR = new Creator<Insurance>() {
        @Override
        public Insurance createFromParcel(Parcel parcel) {
            return new Insurance(parcel);
        }

        @Override
        public Insurance[] newArray(int i) {
            return new Insurance[i];
        }
    };
}
