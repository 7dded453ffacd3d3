/*
 * Generic data view callback for page state: a title, an item list paired with a string tag, and
 * three boolean flags for enabled, visible and loading.
 */
package app.listener;

import java.util.List;

public interface PageListener<T> extends app.mvp.BaseDataView<T> {

    void onTitle(String title);

    void onItems(List<T> items, String tag);

    void onEnabledChanged(boolean enabled);

    void onVisibleChanged(boolean visible);

    void onLoadingChanged(boolean loading);
}
