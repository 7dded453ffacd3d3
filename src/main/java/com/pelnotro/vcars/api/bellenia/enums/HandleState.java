/*
 * Gives each handling status of an approval step an integer code and a display label; getType maps
 * a stored code back to its constant.
 */
package com.pelnotro.vcars.api.bellenia.enums;

public enum HandleState {

    INVALID(-1, "无效"),
    START(0, "发起人已发起"),
    WAIT(1, "等待审批"),
    DOING(2, "审批中"),
    AGREE(3, "已同意"),
    REFUSE(4, "已拒绝"),
    CANCEL(7, "已撤销");


    HandleState(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The codes are not contiguous: only -1 to 4 and 7 are mapped, so 5, 6 and any other value
     * return null instead of a constant.
     */
    public static HandleState getType(int id) {
        switch (id) {
            case -1:
                return INVALID;
            case 0:
                return START;
            case 1:
                return WAIT;
            case 2:
                return DOING;
            case 3:
                return AGREE;
            case 4:
                return REFUSE;
            case 7:
                return CANCEL;
            default:
                return null;
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int id;
    public String name;
}
