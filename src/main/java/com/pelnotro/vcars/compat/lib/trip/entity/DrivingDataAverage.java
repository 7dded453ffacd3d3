package com.pelnotro.vcars.compat.lib.trip.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识一些需要平均值的字段,方便工具通过反射获取这些字段来计算平均值
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DrivingDataAverage {
}
