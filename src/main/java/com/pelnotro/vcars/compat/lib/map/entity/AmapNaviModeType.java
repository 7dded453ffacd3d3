/*
 * Lists three navigation modes with int codes 1, 2 and 3 held in a public field. No lookup from
 * code back to constant is provided.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

public enum AmapNaviModeType {
    /**
     * 驾车模式
     */
    NAVI_DRIVING(1),

    /**
     * hud模式
     */
    NAVI_HUD(2),

    /**
     * 步行模式
     */
    NAVI_WALK(3);

    public int type;

    private AmapNaviModeType(int type) {
        this.type = type;
    }

}
