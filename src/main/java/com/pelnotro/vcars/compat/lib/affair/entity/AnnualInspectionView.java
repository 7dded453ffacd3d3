/*
 * Summary for the annual inspection: the days left until the next one, the last inspection date
 * and a reminder flag. It is built only from a Parcel, whose field order (int, string, flag byte)
 * writeToParcel must match.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnualInspectionView implements Parcelable {
    public int overplusday;  //距离下次年检剩余天数
    public String lastinspdt;  //上次检验日期
    public boolean isremind;

    public AnnualInspectionView(Parcel in) {
        overplusday = in.readInt();
        lastinspdt = in.readString();
        isremind = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(overplusday);
        dest.writeString(lastinspdt);
        // Stored as a single byte because the reading side turns any non-zero byte into true.
        dest.writeByte((byte) (isremind ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnnualInspectionView> CREATOR = new Creator<AnnualInspectionView>() {
        @Override
        public AnnualInspectionView createFromParcel(Parcel in) {
            return new AnnualInspectionView(in);
        }

        @Override
        public AnnualInspectionView[] newArray(int size) {
            return new AnnualInspectionView[size];
        }
    };
}
