package app.mvp;

import java.util.List;

/**
 * A screen that shows a refreshable, paged list of T. The refresh screens call onRefresh,
 * onLoadMore and onAutoLoad on themselves; presenters hand pages in through setData and
 * appendData.
 */
public interface BaseDataView<T> extends BaseView {

    default void setData(List<T> data) {
    }

    default void appendData(List<T> data) {
    }

    default void onRefreshAll() {
    }

    default void onRefresh() {
    }

    default void onLoadMore() {
    }

    default void onAutoLoad() {
    }

    default void setRefreshEnabled(boolean enabled) {
    }

    default void setLoadMoreEnabled(boolean enabled) {
    }

    default void finishRefresh() {
    }

    default void finishLoadMore() {
    }

    default void stopRefreshing() {
    }
}
