package app.listener;

import app.lib.core.base.view.BaseView;

public interface CloseListener extends BaseView {

    /**
     * Carries no data and only signals that a close happened.
     */
    void onClose();
}
