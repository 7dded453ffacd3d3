/*
 * A node in a province–city–district tree. Each region has a code, a full name, a short name and
 * its child regions in l, which nest level below level. isEnd and isFirst are plain flags with
 * setters and no logic of their own.
 */
package com.pelnotro.vcars.map.entity;

import java.util.List;

/**
 * 省市区级联
 */
public class GeoRegion {
    public String c;// 地区代码
    public String j;// 全称
    public String n;// 地区名称
    public boolean isEnd;
    public boolean isFirst;

    public List<GeoRegion> l;// 下级地区

    public String getC() {
        return c;
    }

    public String getJ() {
        return j;
    }

    public List<GeoRegion> getL() {
        return l;
    }

    public String getN() {
        return n;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public void setL(List<GeoRegion> l) {
        this.l = l;
    }

    public void setN(String n) {
        this.n = n;
    }
}
