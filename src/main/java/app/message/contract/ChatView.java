package app.message.contract;

import app.base.mvp.BaseListView;

/**
 * Chat screen view. It adds nothing to BaseListView.
 */
public interface ChatView extends BaseListView {

}
