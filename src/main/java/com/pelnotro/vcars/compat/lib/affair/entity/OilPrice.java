/*
 * Holds five double prices, named price0, price90, price93, price97 and price98, and copies them
 * through an Android Parcel. writeToParcel writes them in that order and the Parcel constructor
 * reads them back in the same order. Because values are stored without names, swapping two lines
 * on one side would silently swap the prices.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OilPrice implements Parcelable {
    /**
     * Each price defaults to 0.0 until set, so a zero can mean either an unset price or a real
     * zero price.
     */
    public double price0;
    public double price90;
    public double price93;
    public double price97;
    public double price98;

    public double getPrice0() {
        return price0;
    }

    public double getPrice90() {
        return price90;
    }

    public double getPrice93() {
        return price93;
    }

    public double getPrice97() {
        return price97;
    }

    public double getPrice98() {
        return price98;
    }

    public void setPrice0(double price0) {
        this.price0 = price0;
    }

    public void setPrice90(double price90) {
        this.price90 = price90;
    }

    public void setPrice93(double price93) {
        this.price93 = price93;
    }

    public void setPrice97(double price97) {
        this.price97 = price97;
    }

    public void setPrice98(double price98) {
        this.price98 = price98;
    }

    /**
     * Leaves all five prices at 0.0.
     */
    public OilPrice() {
    }

    @Override
    public String toString() {
        // Prints each double with Java's default conversion, so 7.5 shows as 7.5 and 7 shows as
        // 7.0.
        return "OilPrice{" +
                "price0=" + price0 +
                ", price90=" + price90 +
                ", price93=" + price93 +
                ", price97=" + price97 +
                ", price98=" + price98 +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(price0);
        parcel.writeDouble(price90);
        parcel.writeDouble(price93);
        parcel.writeDouble(price97);
        parcel.writeDouble(price98);
    }

    public OilPrice(Parcel parcel) {
        this.price0 = parcel.readDouble();
        this.price90 = parcel.readDouble();
        this.price93 = parcel.readDouble();
        this.price97 = parcel.readDouble();
        this.price98 = parcel.readDouble();
    }

    /**
     * Lets Android rebuild an OilPrice from a Parcel; newArray returns an array of the given
     * length filled with null.
     */
    public static final Parcelable.Creator<OilPrice> CREATOR = new Parcelable.Creator<OilPrice>() {
        @Override
        public OilPrice createFromParcel(Parcel parcel) {
            return new OilPrice(parcel);
        }

        @Override
        public OilPrice[] newArray(int i) {
            return new OilPrice[i];
        }
    };
}
