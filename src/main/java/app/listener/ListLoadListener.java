/*
 * Generic data view callback that adds only a refresh request with no parameters.
 */
package app.listener;

import app.mvp.BaseDataView;

public interface ListLoadListener<T> extends BaseDataView<T> {

    void refresh();
}
