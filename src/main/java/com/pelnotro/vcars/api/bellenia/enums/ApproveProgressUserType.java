/*
 * Gives each role in an approval progress list a code from 0 to 3 and a label, with a static
 * lookup from code to constant.
 */
package com.pelnotro.vcars.api.bellenia.enums;

public enum ApproveProgressUserType {

    START(0,"发起人"),
    APPROVE(1,"审批人"),
    PUBLIC(2,"公车负责人"),
    PRIVATE(3,"私车负责人"),
   ;

    ApproveProgressUserType(int id , String name){
        this.id =id;
        this.name =name;
    }
    public String getName() {
        return name;
    }
    public int id;
    public String name;

    /**
     * Codes other than 0 to 3 return null.
     */
    public static ApproveProgressUserType getApproveProgressUserType(int id){
        switch (id){
            case 0:return START;
            case 1:return APPROVE;
            case 2:return PUBLIC;
            case 3:return PRIVATE;
            default:return null;
        }
    }

}
