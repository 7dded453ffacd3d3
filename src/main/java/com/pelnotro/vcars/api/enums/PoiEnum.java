/*
 * Carries three ints, type, action and index, and can be passed between Android components as a
 * Parcelable. writeToParcel writes them as type, action, index, and the Parcel constructor reads
 * them back in that same order; since a Parcel holds no field names, changing one order without
 * the other silently swaps values.
 */
package com.pelnotro.vcars.api.enums;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiEnum implements Parcelable {
    /**
     * type 当前的poi类型
     * action 当前的poi动作
     * index 当前的poi索引号
     */
    public int type;
    public int action;
    public int index;

    public PoiEnum() {
    }

    public int getAction() {
        return action;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PoiEnum{" +
                "type=" + type +
                ", action=" + action +
                ", index=" + index +
                '}';
    }

    /**
     * 对象实现传递接口
     */
    public static final Parcelable.Creator<PoiEnum> CREATOR = new Parcelable.Creator<PoiEnum>() {
        // Delegates to the Parcel constructor, so reading stays in one place.
        public PoiEnum createFromParcel(Parcel in) {
            return new PoiEnum(in);
        }

        // Returns an array of nulls of the requested size, as the Parcelable contract asks.
        public PoiEnum[] newArray(int size) {
            return new PoiEnum[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(action);
        dest.writeInt(index);
    }

    /**
     * 从序列化后的对象中创建原始对象
     */
    public PoiEnum(Parcel in) {
        type = in.readInt();
        action = in.readInt();
        index = in.readInt();
    }
}
