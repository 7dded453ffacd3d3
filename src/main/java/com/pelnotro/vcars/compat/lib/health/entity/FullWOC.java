/*
 * Serializable snapshot combining an array of FullWOCIndex readings, fault code strings, a fault
 * count and a check time string. The count is stored as given and is not derived from faultcodes.
 */
package com.pelnotro.vcars.compat.lib.health.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 实时数据实体类
 */
public class FullWOC implements Serializable {

    /**
     * 实时数据
     */
    public FullWOCIndex[] indexset;

    /**
     * 故障码
     */
    public String[] faultcodes;

    /**
     * 故障总数
     */
    public int faultcount;

    /**
     * 进行诊断数据的操作时间
     */
    public String dtcheck;

    public FullWOC(){}
    public FullWOC(FullWOCIndex[] indexset, String[] faultcodes, int faultcount, String dtcheck) {
        this.indexset = indexset;
        this.faultcodes = faultcodes;
        this.faultcount = faultcount;
        this.dtcheck = dtcheck;
    }

    @Override
    public String toString() {
        // faultcodes is left out of this text. Arrays.toString prints "null" when indexset is
        // null.
        return "FullWOC{" +
                "indexset=" + Arrays.toString(indexset) +
                ", faultcount=" + faultcount +
                ", dtcheck='" + dtcheck + '\'' +
                '}';
    }
}
