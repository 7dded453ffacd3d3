/*
 * A Serializable city entry holding a key and a display name, plus the flags isFirst and isLast.
 * The flags start false and change only through their setters or direct writes to the public
 * fields.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

import java.io.Serializable;

public class PoiCity implements Serializable {
    public String key;
    public String name;
    public boolean isFirst;
    public boolean isLast;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
