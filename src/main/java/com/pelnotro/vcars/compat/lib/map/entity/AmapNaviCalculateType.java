/*
 * Enumerates three navigation calculation kinds, each tagged with a public int code from 0 to 2.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

public enum AmapNaviCalculateType {

    //地图初始化
    INIT_NAVI(0x0000),
    //设置导航
    SET_NAVI(0x0001),
    //小车热点
    JAM_NAVI(0x0002);

    public int type;

    private AmapNaviCalculateType(int type) {
        this.type = type;
    }
}
