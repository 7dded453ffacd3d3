/*
 * Callbacks for showing paged messages with a next-page id, errors, loading and refresh state.
 */
package app.message.contract;

import java.util.List;

import app.mvp.BaseDataView;

public interface MessageListView<T> extends BaseDataView<T> {

    void showMessageList(List<T> messages, String nextId, boolean refresh);

    void showError(String message);

    void hideLoading();

    void onDataCleared();

    void setRefreshing(boolean refreshing);
}
