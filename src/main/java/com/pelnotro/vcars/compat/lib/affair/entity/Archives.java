/*
 * One archive entry with two dates, two int type codes, a source record id, content and an expiry
 * flag, passed between components as a Parcelable and reached through getters and setters.
 * writeToParcel and the Parcel constructor share one field order that both must keep. The height
 * field and its accessors are not written to the parcel, so height comes back as 0 after every
 * round trip.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Archives implements Parcelable {
    public Archives() {

    }

    public String id;

    public String date; //档案日期

    public String ts; //第一次创建时间

    public int happentype; //档案发生类型

    public int archivestype; //档案类型

    public String recordid; //源数据id

    public String content; //档案内容

    public boolean timeflag; //是否过期

    //这里进行声明参数的读取顺序，必须与writeToParcel()中写入的参数类型先后一致
    public Archives(Parcel in) {
        id = in.readString();
        date = in.readString();
        ts = in.readString();
        happentype = in.readInt();
        archivestype = in.readInt();
        recordid = in.readString();
        this.content = in.readString();
        // Any non-zero byte becomes true; writeToParcel writes 1 or 0.
        this.timeflag = in.readByte() != 0;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getArchivestype() {
        return archivestype;
    }

    public int getHappentype() {
        return happentype;
    }

    public String getId() {
        return id;
    }

    public String getTs() {
        return ts;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isTimeflag() {
        return timeflag;
    }

    public void setArchivestype(int archivestype) {
        this.archivestype = archivestype;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHappentype(int happentype) {
        this.happentype = happentype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public void setTimeflag(boolean timeflag) {
        this.timeflag = timeflag;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings may be null; writeString records the null and readString returns null, so
        // unset fields come through the round trip unchanged.
        dest.writeString(id);
        dest.writeString(date);
        dest.writeString(ts);
        dest.writeInt(happentype);
        dest.writeInt(archivestype);
        dest.writeString(recordid);
        dest.writeString(content);
        dest.writeByte((byte) (timeflag ? 1 : 0));
    }

    public static final Parcelable.Creator<Archives> CREATOR = new Parcelable.Creator<Archives>() {
        @Override
        public Archives createFromParcel(Parcel source) {
            return new Archives(source);
        }

        @Override
        public Archives[] newArray(int size) {
            return new Archives[size];
        }

    };

    @Override
    public String toString() {
        // Used for logs; height is left out. Strings are wrapped in single quotes while numbers
        // and the flag are not, for example id='7', happentype=2.
        return "Archives{" +
                "id='" + id + '\'' +
                ", date='" + date + '\'' +
                ", ts='" + ts + '\'' +
                ", happentype=" + happentype +
                ", archivestype=" + archivestype +
                ", recordid='" + recordid + '\'' +
                ", content='" + content + '\'' +
                ", timeflag=" + timeflag +
                '}';
    }

    //非序列化属性(仅供UI)
    public int height;// 标识item的高度
    /**
     * Used only for list layout. The value lives outside the parcel, so it must be set again after
     * an entry is rebuilt from one.
     */
    public void setHeight(int height) {
        this.height = height;
    }
    public int getHeight() {
        return height;
    }
}
