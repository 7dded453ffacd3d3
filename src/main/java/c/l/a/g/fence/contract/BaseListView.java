package c.l.a.g.fence.contract;

import app.client.core.base.mvp.BaseDataView;

import java.util.List;

/**
 * Adds loading and retry callbacks to the inherited list-based setData.
 */
public interface BaseListView<T>  extends BaseDataView<T>{

    @Override
    void setData(List<T> data);

    void showLoading();

    void hideLoading();

    void onRetry();
}
