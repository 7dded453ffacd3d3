/*
 * Extends BaseDataView with empty defaults for setData, loading, hiding and retry, so implementers
 * override only what they need.
 */
package c.l.a.g.fence.contract;

import app.mvp.BaseDataView;

import java.util.List;

public interface BaseListView<T>  extends BaseDataView<T>{

    @Override
    default void setData(List<T> data) {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onRetry() {
    }
}
