package com.pelnotro.vcars.compat.lib.security.entity;

/**
 * 安防设置项: value is "1" for on and "0" for off; opt holds extra settings as JSON text.
 */
public class SecuritySet {
    public int type;
    public String value;
    public String opt;

    public SecuritySet(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
