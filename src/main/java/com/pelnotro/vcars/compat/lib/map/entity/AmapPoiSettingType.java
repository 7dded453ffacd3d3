/*
 * Enumerates five POI setting kinds (home, company, search, query, favourite) with int codes 0 to
 * 4 in a public field. No lookup by code is provided.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

public enum AmapPoiSettingType {

    /**
     * Home
     */
    POI_HOME(0x0000),

    /**
     * Company
     */
    POI_COMPANY(0x0001),

    /**
     * Search
     */
    POI_SEARCH(0x0002),

    /**
     * Query
     */
    POI_QUERY(0x0003),

    /**
     * fav
     */
    POI_FAV(0x0004);

    public int type;

    private AmapPoiSettingType(int type) {
        this.type = type;
    }
}
