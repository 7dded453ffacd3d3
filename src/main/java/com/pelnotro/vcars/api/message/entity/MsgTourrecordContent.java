package com.pelnotro.vcars.api.message.entity;

/**
 * 会话扩展数据--轨迹回放,预约扩展数据 (no caller reads its fields).
 */
public class MsgTourrecordContent {
}
