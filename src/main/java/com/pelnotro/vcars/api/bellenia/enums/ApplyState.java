/*
 * Gives each stage of a vehicle-use application a fixed integer code and a display label, and
 * getType turns a stored code back into its constant.
 */
package com.pelnotro.vcars.api.bellenia.enums;

public enum ApplyState {
    CANCEL(1, "已撤销"),
    WAITING(2, "审批中"),
    AGREE(3, "待派车"),
    REFUSE(4, "审批拒绝"),
    WAIT_DEPARTURE(5, "待出车上报"),
    RETURN(6, "待回车上报"),
    RETURN_CHECK(7, "回车待审核"),
    CLOSE(8, "已结束"),
    CANCEL_DISPATCH_VEHICLE(9, "取消派车"),
    CHECK_REFUSE(10, "审核拒绝"),
   ;


    ApplyState(int id, String name){
        this.id =id;
        this.name =name;
    }

    /**
     * Switches on literal codes rather than reading the id field, so a new constant also needs a
     * case here; any code outside 1 to 10, such as 0 or 11, returns null.
     */
    public static ApplyState getType(int id){
        switch (id){
            case 1:
                return CANCEL;
            case 2:
                return WAITING;
            case 3:
                return AGREE;
            case 4:
                return REFUSE;
            case 5:
                return WAIT_DEPARTURE;
            case 6:
                return RETURN;
            case 7:
                return RETURN_CHECK;
            case 8:
                return CLOSE;
            case 9:
                return CANCEL_DISPATCH_VEHICLE;
            case 10:
                return CHECK_REFUSE;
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

    /**
     * Code and label are set by the constructor.
     */
    public int id;
    public String name;
}
