/*
 * Generic data view callback that adds date setting, an integer selection and a clear action.
 */
package app.listener;

import app.mvp.BaseDataView;

public interface DateListener<T> extends BaseDataView<T> {

    void onDateSet(int year, int month, int day);

    void onSelect(int which);

    void onClear();
}
