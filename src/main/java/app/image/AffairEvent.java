/*
 * Event type extending BaseEvent, with an AffairOperation enum holding ADD, DELETE and UPDATE.
 */
package app.image;

import com.pelnotro.vcars.compat.lib.event.BaseEvent;

public class AffairEvent extends BaseEvent {
    public enum AffairOperation {
        ADD,DELETE,UPDATE
    }

    public AffairEvent(AffairOperation operation) {
    }

    public void setDate(String data) {
    }

}
