/*
 * Describes one maintenance item with an id, a type code, a name, a price, a type name and a save
 * flag. It travels through a Parcel both on its own and as an element of MaintainInfo.options. Its
 * writer and Parcel constructor handle the six fields in one order: id, type, name, price,
 * typename, save.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保养项目
 */
public class MaintainOption implements Parcelable {
    public int id;           /*所属保养项目id*/
    public int type;         /*所属保养项目类型*/
    public String name;      /*所属保养项目名称*/
    public double price;           /*保养内容价格*/
    public String typename;  /*所属保养项目类型名称*/
    /**
     * Starts false for every new object; only setIsSave or a parcel read changes it.
     */
    public boolean save = false;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getTypename() {
        return typename;
    }

    public boolean isSave() {
        return save;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Named setIsSave while the getter is isSave; both reach the save field.
     */
    public void setIsSave(boolean isSave) {
        this.save = isSave;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public MaintainOption() {

    }

    /**
     * Sets only the name; id, type and price stay 0 and typename stays null.
     */
    public MaintainOption(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The text leaves out the save flag, so two options that differ only in that flag print
        // the same.
        return "MaintainOption{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", typename='" + typename + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeString(this.typename);
        // The flag travels as one byte, 1 for true; the reader turns any nonzero byte into true.
        dest.writeByte(this.save ? (byte) 1 : (byte) 0);
    }

    public MaintainOption(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.price = in.readDouble();
        this.typename = in.readString();
        this.save = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MaintainOption> CREATOR = new Parcelable.Creator<MaintainOption>() {
        @Override
        public MaintainOption createFromParcel(Parcel source) {
            return new MaintainOption(source);
        }

        @Override
        public MaintainOption[] newArray(int size) {
            return new MaintainOption[size];
        }
    };
}
