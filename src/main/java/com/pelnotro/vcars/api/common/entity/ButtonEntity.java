/*
 * Plain public-field holder for one button's name, action and type codes.
 */
package com.pelnotro.vcars.api.common.entity;

public class ButtonEntity {
    public String name;
    /**
     * 按钮的动作，1复位
     */
    public int activty;
    /**
     * 0瞬动，1持续
     */
    public int type;
}
