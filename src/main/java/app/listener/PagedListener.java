package app.listener;

import app.lib.core.base.view.BaseDataView;

/**
 * Declares nothing beyond BaseDataView and passes its type parameter T straight through.
 */
public interface PagedListener<T> extends BaseDataView<T> {

}
