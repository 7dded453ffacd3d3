/*
 * Profile of one user: identity, contact, address, enterprise and department data. It is packed
 * into and out of an Android Parcel. Seventeen string fields and two ints, gender and status,
 * travel in one fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.pelnotro.vcars.api.carme.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel. Instances built in this code come from CREATOR or
 * from a direct call with a Parcel.
 */
public class UserInfo implements Parcelable {
    // 用户号
    public String userid;
    // 昵称
    public String nickname;
    // 用户名字
    public String fullname;
    // 用户性别
    public int gender;
    // 身份证号
    public String personid;
    // 生日
    public String birthday;
    // 头像
    public String headphoto;
    // 国家
    public String country;
    // 省
    public String province;
    // 市
    public String city;
    // 县
    public String county;
    // 固定电话
    public String tel1;
    // 绑定手机
    public String bindphone;
    // 公司号
    public String enterpriseid;
    // 部门号
    public String departmentid;
    // 邮件
    public String email;
    // 公司名字
    public String enterprisename;
    // 部门名字
    public String departmentname;
    // 在职状态
    public int status;


    /**
     * Reads values in the order writeToParcel writes them. Gender is read as the fourth value and
     * status as the last, both as ints. Moving any line in either method shifts every later field.
     */
    public UserInfo(Parcel in) {
        this.userid = in.readString();
        this.nickname = in.readString();
        this.fullname = in.readString();
        this.gender = in.readInt();
        this.personid = in.readString();
        this.birthday = in.readString();
        this.headphoto = in.readString();
        this.country = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.tel1 = in.readString();
        this.bindphone = in.readString();
        this.enterpriseid = in.readString();
        this.departmentid = in.readString();
        this.email = in.readString();
        this.enterprisename = in.readString();
        this.departmentname = in.readString();
        this.status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userid);
        dest.writeString(this.nickname);
        dest.writeString(this.fullname);
        dest.writeInt(this.gender);
        dest.writeString(this.personid);
        dest.writeString(this.birthday);
        dest.writeString(this.headphoto);
        dest.writeString(this.country);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.tel1);
        dest.writeString(this.bindphone);
        dest.writeString(this.enterpriseid);
        dest.writeString(this.departmentid);
        dest.writeString(this.email);
        dest.writeString(this.enterprisename);
        dest.writeString(this.departmentname);
        dest.writeInt(this.status);
    }



    /**
     * Android uses this static CREATOR to rebuild UserInfo objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
