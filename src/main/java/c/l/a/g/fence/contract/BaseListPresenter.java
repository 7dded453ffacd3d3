package c.l.a.g.fence.contract;

import app.client.core.base.mvp.BaseDataView;

/**
 * Extends the view-side BaseDataView and declares nothing of its own.
 */
public interface BaseListPresenter<T> extends BaseDataView<T> {
}
