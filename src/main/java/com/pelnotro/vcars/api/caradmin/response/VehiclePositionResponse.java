/*
 * Response holding position details for every listed vehicle plus four integer counters, each
 * exposed as a public field with a getter and setter. It uses the same element type as
 * CurrentPositionResponse but declares the list as List rather than ArrayList.
 */
package com.pelnotro.vcars.api.caradmin.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;

import java.util.List;

/**
 * 车辆位置监控模块
 */
public class VehiclePositionResponse extends BaseResponseHeader {

    /**
     * The getter returns this list itself, so edits made through it change the response.
     */
    public List<PositionDetail> allposition;

    /**
     * The four counters are independent ints; nothing here keeps them consistent with the size of
     * allposition, and each reads 0 when unset.
     */
    public int privehdrivingcount;

    public int privehonlinecount;

    public int pubvehdrivingcount;

    public int pubvehonlinecount;

    public List<PositionDetail> getAllposition() {
        return allposition;
    }

    public void setAllposition(List<PositionDetail> allposition) {
        this.allposition = allposition;
    }

    public int getPrivehdrivingcount() {
        return privehdrivingcount;
    }

    public void setPrivehdrivingcount(int privehdrivingcount) {
        this.privehdrivingcount = privehdrivingcount;
    }

    public int getPrivehonlinecount() {
        return privehonlinecount;
    }

    public void setPrivehonlinecount(int privehonlinecount) {
        this.privehonlinecount = privehonlinecount;
    }

    public int getPubvehdrivingcount() {
        return pubvehdrivingcount;
    }

    public void setPubvehdrivingcount(int pubvehdrivingcount) {
        this.pubvehdrivingcount = pubvehdrivingcount;
    }

    public int getPubvehonlinecount() {
        return pubvehonlinecount;
    }

    public void setPubvehonlinecount(int pubvehonlinecount) {
        this.pubvehonlinecount = pubvehonlinecount;
    }
}
