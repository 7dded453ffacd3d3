/*
 * Generic interface that adds nothing beyond what BaseDataView of the same type declares.
 */
package app.listener;

import app.mvp.BaseDataView;

public interface PagedListener<T> extends BaseDataView<T> {

}
