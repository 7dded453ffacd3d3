package com.pelnotro.vcars.api.common.enums;

/**
 * 功能模块
 */
public class ButtonTypeMenu {
}
