/*
 * Event subtype adding nothing; its implicit constructor leaves sender null.
 */
package com.pelnotro.vcars.compat.lib.event;

public class SharedEvent extends BaseEvent {
}
