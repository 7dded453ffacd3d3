/*
 * Full detail of one annual inspection, including the next inspection date, a remark and file
 * URLs, passed between components as a Parcelable. The no-argument constructor leaves every field
 * at its default for callers to fill in. The Parcel constructor and writeToParcel share one fixed
 * field order, so both must change together.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnualInspectionInfo implements Parcelable {
    public String id;    //年检id
    public String date;   //年检时间
    public double cost; //年检费用
    public String address;  //年检地址
    public boolean isremind; //是否记录下次年检
    public String nextinspectdt; //下次年检日期
    public String remark;  //备注
    public String[] fileurl;

    public AnnualInspectionInfo() {
    }

    public AnnualInspectionInfo(Parcel in) {
        id = in.readString();
        date = in.readString();
        cost = in.readDouble();
        address = in.readString();
        // Reads the flag byte written as 1 or 0; any non-zero value gives true.
        isremind = in.readByte() != 0;
        nextinspectdt = in.readString();
        remark = in.readString();
        // createStringArray returns null when a null array was written, so fileurl may be null
        // after a round trip.
        fileurl = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date);
        dest.writeDouble(cost);
        dest.writeString(address);
        dest.writeByte((byte) (isremind ? 1 : 0));
        dest.writeString(nextinspectdt);
        dest.writeString(remark);
        dest.writeStringArray(fileurl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnnualInspectionInfo> CREATOR = new Creator<AnnualInspectionInfo>() {
        @Override
        public AnnualInspectionInfo createFromParcel(Parcel in) {
            return new AnnualInspectionInfo(in);
        }

        @Override
        public AnnualInspectionInfo[] newArray(int size) {
            return new AnnualInspectionInfo[size];
        }
    };
}
