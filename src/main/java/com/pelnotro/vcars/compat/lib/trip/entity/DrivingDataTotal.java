package com.pelnotro.vcars.compat.lib.trip.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识一些需要计算总值（即累计值）的字段,方便工具通过反射获取这些字段来计算总和
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DrivingDataTotal {
}
