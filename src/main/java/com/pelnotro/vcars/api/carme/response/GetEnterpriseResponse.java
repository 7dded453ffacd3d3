/*
 * Holds an enterprise's profile (id, name, industry, area, introduction and avatar) and is
 * Parcelable so it can be passed between Android components. writeToParcel writes the six strings
 * in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR is the
 * hook Android uses to rebuild instances from a Parcel.
 */
package com.pelnotro.vcars.api.carme.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 企业信息
 */
public class GetEnterpriseResponse extends BaseResponseHeader implements Parcelable {

    public String id;
    public String name;
    public String industry;     // 所属行业
    public String area;        // 企业所属地区
    public String introduce;    // 企业简介
    public String enterpimage;    // 企业头像

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering or adding a
     * field on one side only would shift every later value.
     */
    public GetEnterpriseResponse(Parcel in) {
        id = in.readString();
        name = in.readString();
        industry = in.readString();
        area = in.readString();
        introduce = in.readString();
        enterpimage = in.readString();
    }

    /**
     * Android looks this static field up by the name CREATOR to unparcel the object, so it must
     * stay public static final.
     */
    public static final Creator<GetEnterpriseResponse> CREATOR = new Creator<GetEnterpriseResponse>() {
        @Override
        public GetEnterpriseResponse createFromParcel(Parcel in) {
            return new GetEnterpriseResponse(in);
        }

        @Override
        public GetEnterpriseResponse[] newArray(int size) {
            return new GetEnterpriseResponse[size];
        }
    };

    public String getArea() {
        return area;
    }

    public String getEnterpimage() {
        return enterpimage;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setEnterpimage(String enterpimage) {
        this.enterpimage = enterpimage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(industry);
        dest.writeString(area);
        dest.writeString(introduce);
        dest.writeString(enterpimage);
    }
}
