/*
 * Plain record of one other expense; cost is boxed, so it can be null.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

/**
 * 其他花费记录列表项
 */
public class OtherItem {
    public String date;        /*花费日期*/
    public String name;        /*其他花费项目名称*/
    public Double cost;        /*其他花费费用*/
}
