/*
 * Generic contract over BaseDataView<T> that declares no further methods.
 */
package app.affair.view;

import app.mvp.BaseDataView;

public interface AffairResultView<T> extends BaseDataView<T> {

}
