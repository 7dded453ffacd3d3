/*
 * A Serializable object with string fields c, j and n, a list l of further GeoRegion objects that
 * lets instances nest, and the flags isFirst and isEnd. Each field is public and also has a getter
 * and a setter.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

import java.io.Serializable;
import java.util.List;

public class GeoRegion implements Serializable {
    public String c;
    public String j;
    public List<GeoRegion> l;
    public String n;
    public boolean isEnd;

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

    /**
     * Although it is declared after its getter, this is an ordinary public field that starts
     * false; isFirst() and setFirst read and write it directly.
     */
    public boolean isFirst;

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

    /**
     * Stores the given list reference itself, so later changes to that list show through getL.
     */
    public void setL(List<GeoRegion> l) {
        this.l = l;
    }

    public void setN(String n) {
        this.n = n;
    }
}
