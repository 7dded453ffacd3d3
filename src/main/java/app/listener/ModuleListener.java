package app.listener;

import app.lib.core.base.view.BaseView;

/**
 * Adds no members to BaseView; it exists only as a distinct type.
 */
public interface ModuleListener extends BaseView {
}
