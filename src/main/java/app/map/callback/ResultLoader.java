/*
 * Generic view callback adding nothing to BaseDataView for T.
 */
package app.map.callback;

import app.mvp.BaseDataView;

public interface ResultLoader<T> extends BaseDataView<T> {}
