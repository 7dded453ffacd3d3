package com.pelnotro.vcars.api.message.entity;

/**
 * 会话扩展数据--sof服务订单 (no caller reads its fields).
 */
public class MsgSOFContent {
}
