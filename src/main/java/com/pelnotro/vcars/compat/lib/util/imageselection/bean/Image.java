/*
 * Holds one media item for the selector and carries it between components as a Parcelable.
 * writeToParcel writes the eight fields in a fixed order, and CREATOR reads them back in exactly
 * that order, so any field added to one side must be added at the same place on the other.
 */
package com.pelnotro.vcars.compat.lib.util.imageselection.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture (type 1) or video (type 2) of the device's media store, as the selector lists it.
 */
public class Image implements Parcelable {
    public String path;
    public String thumbnailPath;
    public String name;
    public Long time;
    public int type;
    /**
     * Starts at -1 and stays so when nothing assigns it; it is parcelled like the other fields.
     */
    public long mediaId = -1;
    public int id;
    public long duration;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the wire format: createFromParcel reads path, thumbnailPath, name, time,
        // type, mediaId, id, duration in the same sequence.
        out.writeString(path);
        out.writeString(thumbnailPath);
        out.writeString(name);
        out.writeLong(time);
        out.writeInt(type);
        out.writeLong(mediaId);
        out.writeInt(id);
        out.writeLong(duration);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            // Only path comes through the constructor here; null and 0 are overwritten by the name
            // and time read just below.
            Image image = new Image(in.readString(), null, 0);
            image.thumbnailPath = in.readString();
            image.name = in.readString();
            image.time = in.readLong();
            image.type = in.readInt();
            image.mediaId = in.readLong();
            image.id = in.readInt();
            image.duration = in.readLong();
            return image;
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
