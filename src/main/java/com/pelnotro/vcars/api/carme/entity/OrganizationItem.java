/*
 * A node of an organization tree. Each item holds its own id and parent id, nested child items,
 * its users and a leader. writeToParcel flattens a whole subtree in one call by writing children
 * as a typed array of this same class. The Parcel constructor rebuilds that subtree recursively
 * through CREATOR.
 */
package com.pelnotro.vcars.api.carme.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class OrganizationItem implements Parcelable {

    public OrganizationItem() {

    }

    // 组织机构id
    public String id;
    // 父级id
    public String pid;
    // 名字
    public String name;

    public String namespell;

    public String simplespell;


    /**
     * Nested sub-organizations, written and read recursively through OrganizationItem.CREATOR. A
     * null array is passed through as null.
     */
    public OrganizationItem[] children;

    public int usercount;

    public UserItem[] users;

    public UserItem leader;


    /**
     * Leaves out namespell, simplespell and leader. It recurses into children through
     * Arrays.toString, so a deep tree gives a long string.
     */
    @Override
    public String toString() {
        return "OrganizationItem{" +
                "id='" + id + '\'' +
                ", pid='" + pid + '\'' +
                ", name='" + name + '\'' +
                ", children=" + Arrays.toString(children) +
                ", usercount=" + usercount +
                ", users=" + Arrays.toString(users) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.namespell);
        dest.writeString(this.simplespell);
        dest.writeTypedArray(this.children, flags);
        dest.writeInt(this.usercount);
        dest.writeTypedArray(this.users, flags);
        dest.writeParcelable(this.leader, flags);
    }

    public OrganizationItem(Parcel in) {

        this.id = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        this.namespell = in.readString();
        this.simplespell = in.readString();
        this.children = in.createTypedArray(OrganizationItem.CREATOR);
        this.usercount = in.readInt();
        this.users = in.createTypedArray(UserItem.CREATOR);
        // leader was written with writeParcelable, which records the class name, so it is read
        // back with readParcelable and a class loader rather than createTypedArray.
        this.leader = in.readParcelable(UserItem.class.getClassLoader());
    }

    public static final Creator<OrganizationItem> CREATOR = new Creator<OrganizationItem>() {
        public OrganizationItem createFromParcel(Parcel source) {
            return new OrganizationItem(source);
        }

        public OrganizationItem[] newArray(int size) {
            return new OrganizationItem[size];
        }
    };


}
