/*
 * Parcelable pair of a PositionInfo and an int time, written and read in that order.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IdlingInfo implements Parcelable {
	public PositionInfo pos; // 位置
	public int time; // 时间

	public IdlingInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records the class name before the object, and writes a null marker when
		// pos is null.
		dest.writeParcelable(this.pos, flags);
		dest.writeInt(this.time);
	}

	public IdlingInfo(Parcel in) {
		// The class loader of PositionInfo lets the stored class name be resolved when reading.
		this.pos = in.readParcelable(PositionInfo.class.getClassLoader());
		this.time = in.readInt();
	}

	public static final Creator<IdlingInfo> CREATOR = new Creator<IdlingInfo>() {
		@Override
		public IdlingInfo createFromParcel(Parcel source) {
			return new IdlingInfo(source);
		}

		@Override
		public IdlingInfo[] newArray(int size) {
			return new IdlingInfo[size];
		}
	};

}
