/*
 * Names four map handler kinds with int codes 1 to 4. getInstance turns a raw code back into a
 * constant, and getType reads the code out again.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

public enum AmapNaviHandlerType {
    MAP_MODE(0x0001),
    MAP_CALULATE(0x0002),
    MAP_CHECKJAM(0x0003),
    MAP_DEFAULT(0x0004);

    public int type;

    private AmapNaviHandlerType(int type) {
        this.type = type;
    }

    /**
     * Codes 1, 2 and 3 map to their constants; any other value, such as 0 or 99, and also 4
     * itself, falls to MAP_DEFAULT. As a result, getInstance(x).getType() equals x only for x from
     * 1 to 4.
     */
    public static AmapNaviHandlerType getInstance(int type) {
        AmapNaviHandlerType naviHandlerType = MAP_DEFAULT;
        switch (type) {
            case 0x0001:
                naviHandlerType = MAP_MODE;
                break;
            case 0x0002:
                naviHandlerType = MAP_CALULATE;
                break;
            case 0x0003:
                naviHandlerType = MAP_CHECKJAM;
                break;
            default:
                naviHandlerType = MAP_DEFAULT;
                break;
        }
        return naviHandlerType;
    }


    public int getType() {
        return type;
    }

}
