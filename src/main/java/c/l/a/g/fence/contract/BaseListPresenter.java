/*
 * Generic interface extending BaseDataView of T that adds no members of its own.
 */
package c.l.a.g.fence.contract;

import app.mvp.BaseDataView;

public interface BaseListPresenter<T> extends BaseDataView<T> {
}
