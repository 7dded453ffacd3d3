package app.listener;

import app.lib.core.base.view.BaseDataView;

public interface ListLoadListener<T> extends BaseDataView<T> {

    /**
     * Takes no arguments, so any state needed to reload lives in the implementer.
     */
    void refresh();
}
