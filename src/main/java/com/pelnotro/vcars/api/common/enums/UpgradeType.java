/*
 * Enumerates three upgrade kinds, each pairing a one-letter code, N, M or S, with a display label.
 */
package com.pelnotro.vcars.api.common.enums;

public enum UpgradeType {
    /**
     * 更新类型
     */
    NOT("N", "无需升级"), MUST("M", "强制升级"), SUGGEST("S", "建议升级");

    //type仅仅用来保存数据相应的类型
    //name用来保存显示
    public String type;
    public String name;

    UpgradeType(String type, String name) {
        this.type = type;
        this.name = name;
    }
}//end of UpgradeType
