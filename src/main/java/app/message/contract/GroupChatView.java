package app.message.contract;

import app.base.mvp.BaseListView;

/**
 * Group chat view. It adds nothing to BaseListView.
 */
public interface GroupChatView extends BaseListView {
}
