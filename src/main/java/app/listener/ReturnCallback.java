package app.listener;

import app.lib.core.base.view.BaseListView;

/**
 * Adds nothing to BaseListView; it exists only as a distinct type.
 */
public interface ReturnCallback extends BaseListView {
}
