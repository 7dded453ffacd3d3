package com.pelnotro.vcars.compat.lib.event;

/**
 * Bus event: the session was queried anew and its enterprise stored.
 */
public class UserSessionChangedEvent {
}
