/*
 * Event base whose sender holds the name of the class given at construction, or null otherwise.
 */
package com.pelnotro.vcars.compat.lib.event;

public class BaseEvent {
    public String sender;

    public BaseEvent() {
    }

    public BaseEvent(Class cla) {
        this.sender = cla.getName();
    }

    public String getSender() {
        return sender;
    }
}
