/*
 * Parcelable entry made of one int and two strings, flattened field by field.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ColourItem implements Parcelable {

	public int item;
	public String name;
	public String value;

	public ColourItem() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order item, name, value must match the Parcel constructor's reads; null strings come
		// back as null.
		dest.writeInt(this.item);
		dest.writeString(this.name);
		dest.writeString(this.value);
	}

	public ColourItem(Parcel in) {
		this.item = in.readInt();
		this.name = in.readString();
		this.value = in.readString();
	}

	/**
	 * ColourInfo's createTypedArray calls this factory to rebuild each element.
	 */
	public static final Creator<ColourItem> CREATOR = new Creator<ColourItem>() {
		@Override
		public ColourItem createFromParcel(Parcel source) {
			return new ColourItem(source);
		}

		@Override
		public ColourItem[] newArray(int size) {
			return new ColourItem[size];
		}
	};
}
