/*
 * Lists approval categories, each carrying a numeric code read through getCode.
 */
package app.message.approval;

public enum ApprovalType {
    PENDDING_APPROVE(1, "我收到的待处理审批");

    public int code;

    ApprovalType(int code, String desc) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
