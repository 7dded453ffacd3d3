package com.pelnotro.vcars.compat.lib.health.entity;

/**
 * WOC条目
 */
public class WOCItem {

    /**
     * 标题描述
     */
    public String name;

    /**
     * 标识
     */
    public String key;
}
