/*
 * Names navigation setting keys as enum constants, each carrying its key string in the public type
 * field. instance turns a key string into a constant, while getValue and toValue turn a constant
 * back into that same string. This means instance(c.toValue()) returns c for every constant. When
 * one key changes, the constructor argument, the comparison in instance and the branch in toValue
 * must change together.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

public enum AmapNaviSetType {
    /**
     * 交通广播
     */
    NAVI_PORT_TRAFFIC("port_traffic"),

    /**
     * 地图覆盖物
     */
    NAVI_PORT_MAPPLAYERS("port_mapplayers"),

    /**
     * 地图模式
     */
    NAVI_PORT_MAPMODE("port_mapmode"),

    /**
     * 日夜模式
     */
    NAVI_PORT_DAYMODE("port_daymode"),

    /**
     * 避免拥堵
     */
    NAVI_AVOID_JAM("avoid_jam"),

    /**
     * 避免收费
     */
    NAVI_AVOID_CHARGE("avoid_charge"),

    /**
     * 避免高速
     */
    NAVI_AVOID_HEIGHTWAY("avoid_hightway"),

    /**
     * 车机路况
     */
    NAVI_OTHER_ROADSTATE("other_roadstate"),

    /**
     * 电子眼提示
     */
    NAVI_OTHER_EYEELE("other_eyeele"),

    /**
     * 路口放大图
     */
    NAVI_OTHER_TMC("other_tmc"),

    /**
     * 默认
     */
    NAVI_DEFAULT("default");

    /**
     * Holds the key string given to the constructor; getValue returns it unchanged.
     */
    public String type;

    private AmapNaviSetType(String type) {

        this.type = type;
    }

    /**
     * Each comparison puts the literal on the left, so a null value matches nothing instead of
     * throwing. Matching is exact and case-sensitive. For example, instance("avoid_jam") returns
     * NAVI_AVOID_JAM, but instance("AVOID_JAM"), null, any unknown key and the string default all
     * fall through to NAVI_DEFAULT.
     */
    public static AmapNaviSetType instance(String value) {
        if ("port_traffic".equals(value)) {
            return NAVI_PORT_TRAFFIC;
        }
        if ("port_mapplayers".equals(value)) {
            return NAVI_PORT_MAPPLAYERS;
        }
        if ("port_mapmode".equals(value)) {
            return NAVI_PORT_MAPMODE;
        }
        if ("port_daymode".equals(value)) {
            return NAVI_PORT_DAYMODE;
        }
        if ("avoid_jam".equals(value)) {
            return NAVI_AVOID_JAM;
        }
        if ("avoid_charge".equals(value)) {
            return NAVI_AVOID_CHARGE;
        }
        if ("avoid_hightway".equals(value)) {
            return NAVI_AVOID_HEIGHTWAY;
        }
        if ("other_roadstate".equals(value)) {
            return NAVI_OTHER_ROADSTATE;
        }
        if ("other_eyeele".equals(value)) {
            return NAVI_OTHER_EYEELE;
        }
        if ("other_tmc".equals(value)) {
            return NAVI_OTHER_TMC;
        }

        return NAVI_DEFAULT;
    }

    /**
     * Returns the stored key, the same text toValue produces.
     */
    public String getValue() {
        return type;
    }

    /**
     * Rebuilds the key with a switch over this constant instead of reading type. Each branch uses
     * the same string as the constructor argument. NAVI_DEFAULT has no case of its own and reaches
     * the default branch, giving default.
     */
    public String toValue() {
        String value;
        switch (this) {
            case NAVI_PORT_TRAFFIC:
                value = "port_traffic";
                break;
            case NAVI_PORT_MAPPLAYERS:
                value = "port_mapplayers";
                break;
            case NAVI_PORT_MAPMODE:
                value = "port_mapmode";
                break;
            case NAVI_PORT_DAYMODE:
                value = "port_daymode";
                break;
            case NAVI_AVOID_JAM:
                value = "avoid_jam";
                break;
            case NAVI_AVOID_CHARGE:
                value = "avoid_charge";
                break;
            case NAVI_AVOID_HEIGHTWAY:
                value = "avoid_hightway";
                break;
            case NAVI_OTHER_ROADSTATE:
                value = "other_roadstate";
                break;
            case NAVI_OTHER_EYEELE:
                value = "other_eyeele";
                break;
            case NAVI_OTHER_TMC:
                value = "other_tmc";
                break;

            default:
                value = "default";
        }

        return value;
    }

}
