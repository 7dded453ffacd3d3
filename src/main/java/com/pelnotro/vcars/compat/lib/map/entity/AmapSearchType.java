/*
 * Names two search kinds, keyword with code 1 and POI with code 2, plus DEFAULT with code 0.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

public enum AmapSearchType {
    /**
     * 关键字搜索
     */
    KEY_SEARCH(1),

    /**
     * POI搜索
     */
    POI_SEARCH(2),

    /**
     * 默认
     */
    DEFAULT(0);

    public int type;

    private AmapSearchType(int type) {
        this.type = type;
    }

    /**
     * Only 1 and 2 select a search kind; every other code, including 0 and negatives, returns
     * DEFAULT.
     */
    public static AmapSearchType newInstance(int type) {

        AmapSearchType searchType = DEFAULT;
        switch (type) {
            case 1:
                searchType = KEY_SEARCH;
                break;
            case 2:
                searchType = POI_SEARCH;
                break;
        }
        return searchType;
    }

    public int getType() {
        return type;
    }

}
