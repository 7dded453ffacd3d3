/*
 * Pairs an image URL with a Bitmap and copies both through an Android Parcel, URL first.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class PicData implements Parcelable {
    public String url;
    public Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {

        return "PicData{" +
                "url='" + url + '\'' +
                ", bitmap=" + bitmap +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        // writeParcelable records the Bitmap's class name before its data, and a null bitmap is
        // written as a null marker; the constructor reads it back with Bitmap's class loader.
        parcel.writeParcelable(bitmap, 0);
    }

    /**
     * Leaves url and bitmap null until they are set.
     */
    public PicData() {
    }

    public PicData(Parcel parcel) {
        url = parcel.readString();
        // Returns null when the writer stored a null bitmap.
        bitmap = parcel.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Parcelable.Creator<PicData> CREATOR = new Parcelable.Creator<PicData>() {
        @Override
        public PicData createFromParcel(Parcel parcel) {
            return new PicData(parcel);
        }

        @Override
        public PicData[] newArray(int i) {
            return new PicData[i];
        }
    };
}
