package com.pelnotro.vcars.api.message.entity;

/**
 * 私信内容 (no caller reads its fields).
 */
public class MessagePrivateContent {
}
