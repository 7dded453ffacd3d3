/*
 * Forwards each click to the optional ClickListener held in the public listener field; with no
 * listener set a click is silently ignored, and reset has no state to clear.
 */
package app.ui.click;

import android.view.View;

public class ClickHandler extends ClickHandlerBase<ClickHandler> {

    public ClickListener listener;

    public static ClickHandler create() {
        return new ClickHandler();
    }

    @Override
    public void onClick(View v, ClickHandler handler) {
        if (this.listener != null) {
            this.listener.onClick(v, handler);
        }
    }

    @Override
    public void reset() {

    }

    public interface ClickListener {
        void onClick(View v, ClickHandler handler);
    }

}
