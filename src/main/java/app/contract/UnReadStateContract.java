package app.contract;

import app.mvp.BaseView;

/**
 * Whether the user has unread messages.
 */
public interface UnReadStateContract extends BaseView {

    void showUnread();

    void showNoUnread();
}
