/*
 * Empty type with no fields, so only its class can tell instances apart.
 */
package com.pelnotro.vcars.api.message.entity;

public class MsgMainEvent {
}
