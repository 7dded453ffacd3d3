/*
 * Groups six per-category summary views into one Parcelable. Each nested view is written with
 * writeParcelable, which records its class name before its data. The Parcel constructor reads the
 * views back in the same order, using each class's loader to rebuild the right type.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleAffairs implements Parcelable {
	public FuelUpView fuelup;
	public MaintainView maintain;
	public RepairView repair;
	public InsuranceView insurance;
	public AnnualInspectionView annualinspection;
	public OtherView other;

	public VehicleAffairs() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// A null view is written as a null marker and read back as null, so any of the six may be
		// absent. Each nested write gets the flags value 1, not the received i.
		parcel.writeParcelable(this.fuelup, 1);
		parcel.writeParcelable(this.maintain, 1);
		parcel.writeParcelable(this.repair, 1);
		parcel.writeParcelable(this.insurance, 1);
		parcel.writeParcelable(this.annualinspection, 1);
		parcel.writeParcelable(this.other, 1);
	}

	public static final Parcelable.Creator<VehicleAffairs> CREATOR = new Parcelable.Creator<VehicleAffairs>() {
		public VehicleAffairs createFromParcel(Parcel in) {
			return new VehicleAffairs(in);
		}

		public VehicleAffairs[] newArray(int size) {
			return new VehicleAffairs[size];
		}
	};

	public VehicleAffairs(Parcel in) {
		fuelup = in.readParcelable(FuelUpView.class.getClassLoader());
		maintain = in.readParcelable(MaintainView.class.getClassLoader());
		repair = in.readParcelable(RepairView.class.getClassLoader());
		insurance = in.readParcelable(InsuranceView.class.getClassLoader());
		annualinspection = in.readParcelable(AnnualInspectionView.class
				.getClassLoader());
		other = in.readParcelable(OtherView.class.getClassLoader());
	}
}
