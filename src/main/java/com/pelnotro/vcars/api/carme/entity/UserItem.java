/*
 * Holds one user's profile (photo, name, two spelling forms, id, organization role, phone, email
 * and three yes/no flags) and lets Android pass it between components through a Parcel.
 * writeToParcel writes the fields in a fixed order. The Parcel constructor reads them back in that
 * same order, and CREATOR rebuilds instances through that constructor. The two sequences have to
 * change together, or values land in the wrong fields. The getters, setters and toString give
 * plain access to the same public fields.
 */
package com.pelnotro.vcars.api.carme.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserItem implements Parcelable
{
    public String headphoto;
    public String name;
    public String namespell;
    public String simplespell;
    public String userid;
    //角色：0-非管理员，1-系统管理员，2-部门管理员  1或2，审核苑平台的数据，0，完全由企业维护
    public int orgrole;
    public String phone;
    public String email;
    public boolean isdriver;
    public boolean ismanager;
    public boolean hasdriverlicence;

    /**
     * Leaves every String null, orgrole 0 and all three flags false until the setters or direct
     * field writes fill them.
     */
    public UserItem()
    {
        super();
    }

    public String getEmail()
    {
        return email;
    }

    public String getHeadphoto()
    {
        return headphoto;
    }

    public String getName()
    {
        return name;
    }

    public String getNamespell()
    {
        return namespell;
    }

    public int getOrgrole()
    {
        return orgrole;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getSimplespell()
    {
        return simplespell;
    }

    public String getUserid()
    {
        return userid;
    }

    public boolean isHasdriverlicence()
    {
        return hasdriverlicence;
    }

    public boolean isIsdriver()
    {
        return isdriver;
    }

    public boolean isIsmanager()
    {
        return ismanager;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setHasdriverlicence(boolean hasdriverlicence)
    {
        this.hasdriverlicence = hasdriverlicence;
    }

    public void setHeadphoto(String headphoto)
    {
        this.headphoto = headphoto;
    }

    public void setIsdriver(boolean isdriver)
    {
        this.isdriver = isdriver;
    }

    public void setIsmanager(boolean ismanager)
    {
        this.ismanager = ismanager;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNamespell(String namespell)
    {
        this.namespell = namespell;
    }

    public void setOrgrole(int orgrole)
    {
        this.orgrole = orgrole;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setSimplespell(String simplespell)
    {
        this.simplespell = simplespell;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    @Override
    public String toString()
    {
        // Wraps the String fields in quotes but not the int and booleans, so a null name prints as
        // name='null' and a driver prints isdriver=true.
        return "UserItem{" +
                "headphoto='" + headphoto + '\'' +
                ", name='" + name + '\'' +
                ", namespell='" + namespell + '\'' +
                ", simplespell='" + simplespell + '\'' +
                ", userid='" + userid + '\'' +
                ", orgrole=" + orgrole +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", isdriver=" + isdriver +
                ", ismanager=" + ismanager +
                ", hasdriverlicence=" + hasdriverlicence +
                '}';
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because only strings, an int and bytes are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.headphoto);
        dest.writeString(this.name);
        dest.writeString(this.namespell);
        dest.writeString(this.simplespell);
        dest.writeString(this.userid);
        dest.writeInt(this.orgrole);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        // A Parcel has no boolean write here, so each flag goes out as one byte, for example
        // isdriver true becomes 1 and false becomes 0.
        dest.writeByte(this.isdriver ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ismanager ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasdriverlicence ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping any two reads, such as phone and
     * email, would silently swap those values.
     */
    public UserItem(Parcel in)
    {
        this.headphoto = in.readString();
        this.name = in.readString();
        this.namespell = in.readString();
        this.simplespell = in.readString();
        this.userid = in.readString();
        this.orgrole = in.readInt();
        this.phone = in.readString();
        this.email = in.readString();
        // Turns the byte back into a boolean, so 1 gives true, and any other nonzero byte would
        // also give true.
        this.isdriver = in.readByte() != 0;
        this.ismanager = in.readByte() != 0;
        this.hasdriverlicence = in.readByte() != 0;
    }

    /**
     * Android looks up this exact public static field by name when unparcelling a UserItem.
     * newArray returns an array of the given size with every slot null.
     */
    public static final Creator<UserItem> CREATOR = new Creator<UserItem>()
    {
        @Override
        public UserItem createFromParcel(Parcel source)
        {
            return new UserItem(source);
        }

        @Override
        public UserItem[] newArray(int size)
        {
            return new UserItem[size];
        }
    };
}
