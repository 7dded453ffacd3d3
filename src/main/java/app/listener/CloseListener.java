/*
 * View callback that adds one no-argument close notification to the BaseView contract.
 */
package app.listener;

import app.mvp.BaseView;

public interface CloseListener extends BaseView {

    void onClose();
}
