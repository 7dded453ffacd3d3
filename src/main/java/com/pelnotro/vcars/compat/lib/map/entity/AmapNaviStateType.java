/*
 * Names four navigation states with int codes: not started 0, started 1, in progress 2 and
 * finished 3. newInstance reads a code into a constant, and getValue and toValue read it back.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

public enum AmapNaviStateType {
    /**
     * 导航开始
     */
    NAVI_START(1),

    /**
     * 导航中
     */
    NAVI_DOING(2),

    /**
     * 导航结束
     */
    NAVI_FINISH(3),

    /**
     * 未开始导航
     */
    NAVI_DEFAULT(0);

    public int type;

    private AmapNaviStateType(int type) {
        this.type = type;
    }

    /**
     * Codes 1 to 3 pick their constants. 0 and every other value keep the initial NAVI_DEFAULT, so
     * newInstance(7) gives NAVI_DEFAULT, whose value is 0.
     */
    public static AmapNaviStateType newInstance(int type) {

        AmapNaviStateType naviState = NAVI_DEFAULT;
        switch (type) {
            case 1:
                naviState = NAVI_START;
                break;
            case 2:
                naviState = NAVI_DOING;
                break;
            case 3:
                naviState = NAVI_FINISH;
                break;
        }

        return naviState;
    }

    public int getValue() {
        return type;
    }

    /**
     * Returns the same code as getValue, chosen by a switch in which NAVI_DEFAULT takes the
     * default branch and gives 0.
     */
    public int toValue() {
        int value = 0;
        switch (this) {
            case NAVI_START:
                value = 1;
                break;
            case NAVI_DOING:
                value = 2;
                break;
            case NAVI_FINISH:
                value = 3;
                break;
            default:
                value = 0;
        }
        return value;
    }

}
